// A stand-in for Cicerone 5.x (ru.terrakok.cicerone), which no Maven registry serves: only the members the SDK calls.
package ru.terrakok.cicerone;

public class Cicerone<T extends Router> {
    private final T router;

    private Cicerone(T router) { this.router = router; }

    public static <T extends Router> Cicerone<T> create(T router) { return new Cicerone<>(router); }

    public NavigatorHolder getNavigatorHolder() { return router.holder; }

    public T getRouter() { return router; }
}
