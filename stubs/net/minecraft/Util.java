// Stand-in for Minecraft.
package net.minecraft;

public class Util {
    // The host moves the clock on by 50 ms each game tick it runs.
    public static long ticked;

    public static long m_137550_() { return System.nanoTime() / 1_000_000L + ticked; }
}
