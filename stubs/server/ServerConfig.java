package server;

import data.Storage;

/**
 * Stand-in for the game server's configuration of this player (the server cannot be had here):
 * no account, local only, server version 1. The economy is off unless the setting
 * server.economyEnabled is true.
 */
public class ServerConfig {
	public final String accountId = null;
	public final int version = 1;
	public final boolean economyEnabled = Storage.getInstance().getPreferences().getBoolean("server.economyEnabled", false);

	public boolean isLocalOnly() {
		return true;
	}
}
