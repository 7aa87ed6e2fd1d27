// Stand-in for Architectury's EventResult.
package dev.architectury.event;

public record EventResult(boolean interruptsFurtherEvaluation) {
    public static EventResult pass() { return new EventResult(false); }
}
