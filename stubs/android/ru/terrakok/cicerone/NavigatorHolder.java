// A stand-in for Cicerone 5.x's NavigatorHolder (ru.terrakok.cicerone): commands sent while no navigator is set
// wait and are applied when one is set.
package ru.terrakok.cicerone;

import java.util.ArrayList;
import java.util.List;
import ru.terrakok.cicerone.commands.Command;

public class NavigatorHolder {
    private Navigator navigator;
    private final List<Command[]> pending = new ArrayList<>();

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
        while (!pending.isEmpty() && this.navigator != null) navigator.applyCommands(pending.remove(0));
    }

    public void removeNavigator() { navigator = null; }

    void execute(Command... commands) {
        if (navigator != null) navigator.applyCommands(commands); else pending.add(commands);
    }
}
