// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import org.bukkit.Bukkit;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin
{
    private Bukkit server;
    private File configFile;
    private final FileConfiguration config = new FileConfiguration();

    public void init(Bukkit server, File dataFolder) throws IOException
    {
        this.server = server;
        configFile = new File(dataFolder, "config.yml");
        config.putAll(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
        if (configFile.exists()) config.putAll(new Yaml().load(Files.readString(configFile.toPath())));
    }

    public abstract void onEnable();

    public Bukkit getServer() { return server; }

    public FileConfiguration getConfig() { return config; }

    public void saveDefaultConfig()
    {
        try {
            configFile.getParentFile().mkdirs();
            if (!configFile.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static class FileConfiguration extends HashMap<String, Object>
    {
        public String getString(String path) { return (String) get(path); }
        /**
         * A missing key throws here instead of giving Bukkit's 0; getBoolean also throws where
         * Bukkit gives false.
         */
        public int getInt(String path) { return (Integer) get(path); }
        public boolean getBoolean(String path) { return (Boolean) get(path); }
        public FileConfiguration options() { return this; }
        /**
         * Always true here; Bukkit's starts false.
         */
        public boolean copyDefaults() { return true; }
    }
}
