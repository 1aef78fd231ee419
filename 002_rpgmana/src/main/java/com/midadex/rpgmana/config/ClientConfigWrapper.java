package com.midadex.rpgmana.config;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.PartitioningSerializer;

/** The client category of the partitioned "rpgmana" config: config/rpgmana/client.json5. */
@Config(name = "rpgmana")
public class ClientConfigWrapper extends PartitioningSerializer.GlobalData {
    public ClientConfig client = new ClientConfig();
}
