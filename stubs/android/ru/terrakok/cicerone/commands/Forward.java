// A stand-in for Cicerone 5.x's Forward command (ru.terrakok.cicerone.commands): open a screen on top.
package ru.terrakok.cicerone.commands;

import ru.terrakok.cicerone.android.support.SupportAppScreen;

public class Forward implements Command {
    private final SupportAppScreen screen;

    public Forward(SupportAppScreen screen) { this.screen = screen; }

    public SupportAppScreen getScreen() { return screen; }
}
