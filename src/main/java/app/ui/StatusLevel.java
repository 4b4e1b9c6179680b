/*
 * Three outcome levels, from success through warning to error.
 */
package app.ui;

public enum StatusLevel { SUCCESS, WARNING, ERROR }
