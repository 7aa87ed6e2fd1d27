// Stand-in for Minecraft's ActionResult.
package net.minecraft;

public enum class_1269 {
    field_5812("SUCCESS"), field_21466("CONSUME"), field_5811("PASS"), field_5814("FAIL");

    private final String name;

    class_1269(String name) { this.name = name; }
    public String toString() { return name; }
    public boolean method_23665() { return this == field_5812 || this == field_21466; }
}
