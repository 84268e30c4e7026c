package board;

import preferences.SettingsStore;

/**
 * The player's coins, kept in the settings store: earned by placing pieces, spent on checks and
 * extras while the economy is on.
 */
public class Wallet {
	private final SettingsStore store;

	public Wallet(SettingsStore store) {
		this.store = store;
	}

	public int getBalance() {
		return store.getInt("wallet.balance", 0);
	}

	/**
	 * Adds amount to the balance when earned, takes it off otherwise, and writes the store when
	 * commit is set. The kind, item and source say what the transaction is for.
	 */
	public void addTransaction(int amount, boolean earned, String kind, Object item, boolean commit, BoardGame source) {
		store.putInt("wallet.balance", getBalance() + (earned ? amount : -amount));
		if (commit)
			store.flush();
	}
}
