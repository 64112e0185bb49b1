// Part of the stand-in for the app's server: each user's diamonds (UserService.getUserWallet,
// rest/user/myWallet). A new user has none; a test gives some with setDiamonds; what is bought with them is
// taken off by spend, which refuses what the wallet does not hold.
package com.lordefen.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WalletRoutes {
    /** More diamonds asked for than the wallet holds. */
    public static final int NOT_ENOUGH_DIAMONDS = 10120;
    private static final Map<StandInServer, WalletRoutes> INSTALLED = new ConcurrentHashMap<>();

    /** userId -> diamonds */
    private final Map<String, Long> diamonds = new ConcurrentHashMap<>();

    static void install(StandInServer server) {
        WalletRoutes wallet = new WalletRoutes();
        INSTALLED.put(server, wallet);
        server.route("GET", "rest/user/myWallet",
                call -> Map.of("diamondsAmount", wallet.diamonds(LoginRoutes.of(server).signedIn(call).userId)));
    }

    public static WalletRoutes of(StandInServer server) {
        return INSTALLED.get(server);
    }

    public long diamonds(String userId) {
        return diamonds.getOrDefault(userId, 0L);
    }

    public void setDiamonds(String userId, long amount) {
        diamonds.put(userId, amount);
    }

    /** Takes the price off the user's diamonds, or refuses with NOT_ENOUGH_DIAMONDS and takes nothing. */
    synchronized void spend(String userId, long price) {
        long held = diamonds(userId);
        if (held < price) {
            throw new StandInServer.Refused(NOT_ENOUGH_DIAMONDS, "not enough diamonds");
        }
        diamonds.put(userId, held - price);
    }
}
