// Stand-in for Architectury's EventResult.
package dev.architectury.event;

public class EventResult {
    public static EventResult pass() { return new EventResult(); }
}
