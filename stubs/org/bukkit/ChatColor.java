// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public class ChatColor
{
    public static final String DARK_RED = "\u00a74";

    public static String translateAlternateColorCodes(char alt, String text)
    {
        // Uppercase codes stay unconverted here, unlike Bukkit.
        return text.replaceAll("\\Q" + alt + "\\E(?=[0-9a-fk-or])", "\u00a7");
    }
}
