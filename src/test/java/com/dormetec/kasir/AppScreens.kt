package com.dormetec.kasir

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.room.useWriterConnection
import androidx.test.core.app.ApplicationProvider
import app.stock.CartLine
import app.stock.saveSaleLauncher
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Launches the manifest's launcher activity the way Android starts the app. */
fun launchLauncher(): Activity {
    val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
    val launcher = context.packageManager.queryIntentActivities(main, 0).single().activityInfo
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(launcher.name) as Class<Activity>
    return Robolectric.buildActivity(type, main.setClassName(context, launcher.name)).setup().get()
}

/** Runs the main looper until the condition holds, while background work (the network) goes on. */
fun awaitMain(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** The dialog shown last, once the main looper has run its show listeners. */
fun shownDialog(): androidx.appcompat.app.AlertDialog {
    shadowOf(Looper.getMainLooper()).idle()
    return org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
}

/** The visible views of a screen, one per line, with their text where they show one. */
fun describe(view: View, depth: Int = 0): String {
    if (view.visibility != View.VISIBLE) return ""
    val text = (view as? TextView)?.let { " \"${it.text}\"" + (if (it.hint != null && it.text.isEmpty()) " (${it.hint})" else "") } ?: ""
    val line = "  ".repeat(depth) + view.javaClass.simpleName + text + "\n"
    return line + if (view is ViewGroup) (0 until view.childCount).joinToString("") { describe(view.getChildAt(it), depth + 1) } else ""
}

/** A product with a received batch, as the app stores them; returns the product. */
suspend fun KasirApplication.stockedProduct(name: String, price: Double, qty: Double, cost: Double): app.model.Product {
    val product = app.model.Product(0, name.uppercase(), name, "pcs", price, "Umum", 0.0, true, false, null, 1L, null, 1L)
    val id = database.productDao().insertProduct(product)
    stockManager.addBatch(id, qty, cost, "Supplier")
    return database.productDao().findProductById(id)!!
}

/** A sale of the product, saved the way the checkout saves one. */
suspend fun KasirApplication.sell(product: app.model.Product, qty: Double, paid: Double): app.model.Sale =
    database.useWriterConnection {
        stockDependencies.saveSaleLauncher(it, listOf(CartLine(product.id, product.name, qty, product.sellPrice)), null, paid, "cash", null)
    }
