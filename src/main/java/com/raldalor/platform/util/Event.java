package com.raldalor.platform.util;

/** One-shot content for LiveData: getContentIfNotHandled() hands it out once, then null. */
public class Event<T> {
    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) { this.content = content; }

    public T getContentIfNotHandled() {
        if (hasBeenHandled) return null;
        hasBeenHandled = true;
        return content;
    }

    public T peekContent() { return content; }

    public boolean getHasBeenHandled() { return hasBeenHandled; }
}
