/*
 * Runs the plugin end to end through the stubbed Bukkit.main, which simulates one player entering
 * a bed at a given world time, staying a given number of seconds, then leaving. Each test writes
 * or deletes the plugin's config file on disk, captures standard output, and checks the printed
 * messages and the final world time. All tests share the same config path and System.out, so start
 * deletes the old file first and replaces System.out on every call.
 */
package alroren.oneplayersleep;

import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class OnePlayerSleepTest
{
    private static final Path CONFIG = Path.of("plugins/OnePlayerSleep/config.yml");
    private static final String SKIP = "night, Al!\n[Broadcast] \u00a7eMorning, Al!\nWorld time: 1000\n";

    private static String start(String config, String... args) throws Exception
    {
        Files.deleteIfExists(CONFIG);
        // createDirectories returns the folder, so resolve gives the config path; a null config
        // leaves the file absent, so the plugin falls back to its default.
        if (config != null) Files.writeString(Files.createDirectories(CONFIG.getParent()).resolve("config.yml"), config);
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        Bukkit.main(args);
        return printed.toString();
    }

    @Test
    public void enablingWritesTheDefaultConfigWhoseSleepTimeAtNightSkipsIt() throws Exception
    {
        String printed = start(null, "Al", "0", "5");
        assertTrue(printed.contains("Sleep Time is: 5 seconds") && printed.endsWith(SKIP) && Files.exists(CONFIG));
    }

    @Test
    public void gettingUpSoonerLeavesTheNight() throws Exception
    {
        // 13040 is 13000 plus 40 ticks: the run keeps ticking until no task is left, even though
        // the player got up after 20.
        assertTrue(start("SleepTime: 2", "Al", "13000", "1").endsWith("night, Al!\nWorld time: 13040\n"));
    }

    @Test
    public void inTheDayOnlyDayMsgIsSent() throws Exception
    {
        // 12999 plus 20 ticks for one second in bed gives 13019, so no task was still pending when
        // the player left.
        assertTrue(start(null, "Al", "12999", "1").endsWith("false\n[to Al] \u00a7cIt is day, Al.\nWorld time: 13019\n"));
    }

    @Test
    public void needPermRefusesWithoutNodeOrOpAndLetsANodeSleep() throws Exception
    {
        // The node x is neither op nor the node the plugin checks for; the time is 0 plus the 20
        // ticks in bed.
        assertTrue(start("NeedPerm: true", "Al", "0", "1", "x").endsWith("\u00a74You don't have permission!\nWorld time: 20\n"));
        assertTrue(start("NeedPerm: true\nSleepTime: 1", "Al", "0", "1", "oneplayersleep.*").endsWith(SKIP));
    }
}
