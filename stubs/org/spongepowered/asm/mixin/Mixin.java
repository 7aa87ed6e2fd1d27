// Stand-in for Mixin's @Mixin, read by the MixinAgent stand-in.
package org.spongepowered.asm.mixin;

public @interface Mixin {
    Class<?>[] value();
    int priority() default 1000;
}
