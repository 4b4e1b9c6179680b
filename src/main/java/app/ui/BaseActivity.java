package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.dormetec.kasir.KasirApplication;

/**
 * The base of every screen of the app.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** The application's service container. */
    public final KasirApplication appContainer() {
        return (KasirApplication) getApplication();
    }
}
