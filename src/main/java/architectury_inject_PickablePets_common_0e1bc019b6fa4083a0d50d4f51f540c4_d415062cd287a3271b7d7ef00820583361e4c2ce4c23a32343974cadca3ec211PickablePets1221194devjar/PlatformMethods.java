/*
 * Always reports "fabric" as the current platform target, whatever the caller is.
 */
package architectury_inject_PickablePets_common_0e1bc019b6fa4083a0d50d4f51f540c4_d415062cd287a3271b7d7ef00820583361e4c2ce4c23a32343974cadca3ec211PickablePets1221194devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
