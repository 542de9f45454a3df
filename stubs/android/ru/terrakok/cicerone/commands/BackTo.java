// A stand-in for Cicerone 5.x's BackTo command (ru.terrakok.cicerone.commands): back to a screen, or to the root if null.
package ru.terrakok.cicerone.commands;

import ru.terrakok.cicerone.android.support.SupportAppScreen;

public class BackTo implements Command {
    private final SupportAppScreen screen;

    public BackTo(SupportAppScreen screen) { this.screen = screen; }

    public SupportAppScreen getScreen() { return screen; }
}
