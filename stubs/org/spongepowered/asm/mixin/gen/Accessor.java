// Stand-in for Mixin's @Accessor, read by the MixinAgent stand-in.
package org.spongepowered.asm.mixin.gen;

public @interface Accessor {
    String value();
}
