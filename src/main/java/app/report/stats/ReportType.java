package app.report.stats;

/**
 * Tipe laporan yang ditampilkan: PENJUALAN atau BELANJA.
 */
public enum ReportType { PENJUALAN, BELANJA }
