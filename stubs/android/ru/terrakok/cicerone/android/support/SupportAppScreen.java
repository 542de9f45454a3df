// A stand-in for Cicerone 5.x's SupportAppScreen (ru.terrakok.cicerone.android.support): a screen shown as a
// fragment, or as an activity when it gives an intent.
package ru.terrakok.cicerone.android.support;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

public abstract class SupportAppScreen {
    public String getScreenKey() { return getClass().getCanonicalName(); }

    public Fragment getFragment() { return null; }

    public Intent getActivityIntent(Context context) { return null; }
}
