// A stand-in for Cicerone 5.x's Router (ru.terrakok.cicerone): turns navigation calls into commands.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.android.support.SupportAppScreen;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Forward;

public class Router {
    final NavigatorHolder holder = new NavigatorHolder();

    public void navigateTo(SupportAppScreen screen) { holder.execute(new Forward(screen)); }

    /** Leaves the whole chain: back to the root, then back once more, which closes the activity. */
    public void finishChain() { holder.execute(new BackTo(null), new Back()); }

    public void exit() { holder.execute(new Back()); }
}
