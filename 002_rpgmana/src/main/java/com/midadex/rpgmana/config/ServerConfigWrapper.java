package com.midadex.rpgmana.config;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.PartitioningSerializer;

/** The server category of the partitioned "rpgmana" config: config/rpgmana/server.json5. */
@Config(name = "rpgmana")
public class ServerConfigWrapper extends PartitioningSerializer.GlobalData {
    public ServerConfig server = new ServerConfig();
}
