// Stand-in for Configured's ConfigType.
package com.mrcrayfish.configured.api;

public enum ConfigType { CLIENT, UNIVERSAL, SERVER, WORLD }
