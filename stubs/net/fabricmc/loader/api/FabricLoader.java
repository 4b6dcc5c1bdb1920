// Stand-in for Fabric Loader's FabricLoader: the launcher is a client with its integrated server.
package net.fabricmc.loader.api;

import net.fabricmc.api.EnvType;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    public EnvType environment = EnvType.CLIENT;

    public static FabricLoader getInstance() { return INSTANCE; }
    public EnvType getEnvironmentType() { return environment; }
}
