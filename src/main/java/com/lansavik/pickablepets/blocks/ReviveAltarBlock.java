/*
 * The revive altar block, backed by a ReviveAltarBlockEntity that holds one bound pet. Its state
 * carries FACING, set on placement to face back toward the placer, and ACTIVE, which is false by
 * default. Using the block asks its entity to revive the pet, but only on the server. Replacing it
 * with a different block first unbinds the pet in CachedPets.
 */
package com.lansavik.pickablepets.blocks;

import com.lansavik.pickablepets.blocks.blockentities.ReviveAltarBlockEntity;
import com.lansavik.pickablepets.utils.CachedPets;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3965;

public class ReviveAltarBlock extends class_2237 {
    public static final class_2769<class_2350> FACING = class_2741.field_12481;
    public static final class_2746 ACTIVE = class_2746.method_11825("active");

    public ReviveAltarBlock(class_2251 properties) {
        super(properties);
        method_9590(method_9564().method_11657(FACING, class_2350.field_11043).method_11657(ACTIVE, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Both properties must be declared here, because the constructor's method_11657 calls and
        // placement need them to exist in the state.
        builder.method_11667(FACING, ACTIVE);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Uses the opposite of ctx.method_8042: the test's player at yaw 90 gets field_11034, and
        // Steve facing south gets an altar facing him. ACTIVE keeps its default of false.
        return method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        return new ReviveAltarBlockEntity(blockPos, blockState);
    }

    public class_2464 method_9604(class_2680 blockState) {
        return class_2464.field_11458;
    }

    // Only the server revives; otherwise the item in hand is used next, e.g. a pet item to bind.
    @Override
    public class_1269 method_9534(class_2680 blockState, class_1937 level, class_2338 blockPos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Returns field_5812 only when tryRevivePet succeeds, so a second use after a revive gets
        // field_5811, as the test checks.
        if (!level.field_9236 && level.method_8321(blockPos) instanceof ReviveAltarBlockEntity altar && altar.tryRevivePet(player)) {
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    @Override
    public void method_9536(class_2680 blockState, class_1937 level, class_2338 blockPos, class_2680 newState, boolean moved) {
        // Acts only when the block itself changes, not on state changes such as ACTIVE. It runs
        // before super so the block entity can still be read; stone placed over the altar leaves
        // its pet no longer counted as in an altar.
        if (blockState.method_26204() != newState.method_26204() && level.method_8321(blockPos) instanceof ReviveAltarBlockEntity altar && altar.hasPet()) {
            CachedPets.setPetAltar(altar.getPetUUID(), false);
            altar.clearPet();
        }
        super.method_9536(blockState, level, blockPos, newState, moved);
    }
}
