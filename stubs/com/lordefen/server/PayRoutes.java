// Part of the stand-in for the app's server: recharge (pay/api/PayService: rest/otherPay/payChannels, createOrder,
// google/notify) and the official agents (UserService.agentList). The pay ways are fixed: Google Play, a web
// checkout and the agents, each with its goods. An order is made per request; a web order's paymentUrl is this
// server's checkout page, a billing service's stand-in that shows the order and never takes a payment: it stays
// unpaid until a test's own call to pay marks it paid, which credits its diamonds once. A Google notify is taken
// only for a purchase token that a test's own call confirmed, as Google would for a real purchase: it credits the
// goods of that product once; the same token again answers ORDER_STATUS_EXCEPTION, which the app counts as done.
package com.lordefen.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class PayRoutes {
    /** The order is paid already, or the token was used (app.push.link.ErrorCode.ERROR_ORDER_STATUS_EXCEPTION). */
    public static final int ORDER_STATUS_EXCEPTION = 1000004;
    /** A Google purchase that Google did not confirm. */
    public static final int PURCHASE_NOT_VERIFIED = 1000020;
    public static final String GOOGLE_PAY = "GOOGLE_PAY";
    public static final String WEB_PAY = "WEB_PAY";
    public static final String AGENT = "AGENT";
    private static final Map<StandInServer, PayRoutes> INSTALLED = new ConcurrentHashMap<>();

    /** One goods of a pay way: its id, store product, diamonds and price in USD. */
    private static final class Goods {
        final int id;
        final String productId;
        final int diamonds;
        final String price;

        Goods(int id, String productId, int diamonds, String price) {
            this.id = id;
            this.productId = productId;
            this.diamonds = diamonds;
            this.price = price;
        }
    }

    /** Pay way (channel id = its place + 1, config id 10 + channel id) -> goods. */
    private static final String[] WAYS = {GOOGLE_PAY, WEB_PAY, AGENT};
    private static final String[] WAY_NAMES = {"Google Play", "Card", "Official agent"};
    private static final Goods[][] GOODS = {
            {new Goods(1, "diamonds_100", 100, "0.99"), new Goods(2, "diamonds_550", 550, "4.99")},
            {new Goods(3, "", 100, "0.99"), new Goods(4, "", 1200, "9.99")},
            {}};

    /** One order: who made it, of which goods on which way; paid once at most. */
    public static final class Order {
        public final String orderNo;
        public final String userId;
        public final String payWay;
        final Goods goods;
        public volatile boolean paid;

        Order(String orderNo, String userId, String payWay, Goods goods) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.payWay = payWay;
            this.goods = goods;
        }
    }

    private StandInServer server;
    private final AtomicLong orderNumbers = new AtomicLong(202600001);
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** purchase token -> product id, as Google confirmed it (a test's own call) */
    private final Map<String, String> confirmedPurchases = new ConcurrentHashMap<>();
    private final Map<String, Boolean> usedTokens = new ConcurrentHashMap<>();
    /** purchase token -> Google notifies received */
    private final Map<String, Integer> notifies = new ConcurrentHashMap<>();
    /** userId -> guild name of each official agent */
    private final Map<String, String> agents = new ConcurrentHashMap<>();

    static void install(StandInServer server) {
        PayRoutes routes = new PayRoutes();
        routes.server = server;
        INSTALLED.put(server, routes);
        server.route("GET", "rest/otherPay/payChannels", call -> routes.payChannels());
        server.route("POST", "rest/otherPay/createOrder", routes::createOrder);
        server.route("GET", "checkout", routes::checkout);
        server.route("POST", "rest/otherPay/google/notify", routes::googleNotify);
        server.route("GET", "rest/agent/list", call -> routes.agentList());
    }

    public static PayRoutes of(StandInServer server) {
        return INSTALLED.get(server);
    }

    public Order order(String orderNo) {
        return orders.get(orderNo);
    }

    /** What the checkout page's payment would do: marks the order paid and credits its diamonds, once. */
    public synchronized boolean pay(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || order.paid || order.payWay.equals(GOOGLE_PAY)) {
            return false;
        }
        credit(order);
        return true;
    }

    /** What Google would tell the server of a real purchase: this token bought this product. */
    public void confirmGooglePurchase(String purchaseToken, String productId) {
        confirmedPurchases.put(purchaseToken, productId);
    }

    public int notifies(String purchaseToken) {
        return notifies.getOrDefault(purchaseToken, 0);
    }

    public void addAgent(String userId, String guildName) {
        agents.put(userId, guildName);
    }

    private void credit(Order order) {
        order.paid = true;
        WalletRoutes wallet = WalletRoutes.of(server);
        wallet.setDiamonds(order.userId, wallet.diamonds(order.userId) + order.goods.diamonds);
    }

    private Object payChannels() {
        List<Object> ways = new ArrayList<>();
        for (int w = 0; w < WAYS.length; w++) {
            Map<String, Object> way = new LinkedHashMap<>();
            way.put("id", w + 1);
            way.put("otherPayConfigId", 11 + w);
            way.put("name", WAY_NAMES[w]);
            way.put("payWay", WAYS[w]);
            List<Object> goods = new ArrayList<>();
            for (Goods g : GOODS[w]) {
                goods.add(Map.of("id", g.id, "serviceProductId", g.productId, "diamonds", g.diamonds,
                        "price", g.price, "currencyType", "USD"));
            }
            way.put("goodsVos", goods);
            ways.add(way);
        }
        return Map.of("payChannels", ways);
    }

    private Object createOrder(StandInServer.Call call) {
        LoginRoutes.Account me = LoginRoutes.of(server).signedIn(call);
        var body = call.json();
        int channel = body.has("otherPayChannelId") ? body.get("otherPayChannelId").getAsInt() : 0;
        int config = body.has("otherPayConfigId") ? body.get("otherPayConfigId").getAsInt() : 0;
        int goodsId = body.has("otherPayChannelGoodsId") ? body.get("otherPayChannelGoodsId").getAsInt() : 0;
        if (channel < 1 || channel > WAYS.length || config != 10 + channel) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "no such pay channel");
        }
        Goods goods = null;
        for (Goods g : GOODS[channel - 1]) {
            if (g.id == goodsId) {
                goods = g;
            }
        }
        if (goods == null) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "no such goods on this channel");
        }
        Order order = new Order(String.valueOf(orderNumbers.getAndIncrement()), me.userId, WAYS[channel - 1], goods);
        orders.put(order.orderNo, order);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("orderResult", Map.of("orderNo", order.orderNo));
        if (!order.payWay.equals(GOOGLE_PAY)) {
            info.put("paymentUrl", server.baseUrl() + "checkout?orderNo=" + order.orderNo);
        }
        return info;
    }

    private Object checkout(StandInServer.Call call) {
        Order order = orders.get(call.query.getOrDefault("orderNo", ""));
        String page = order == null ? "No such order."
                : "Order " + order.orderNo + ": " + order.goods.diamonds + " diamonds for " + order.goods.price
                + " USD. " + (order.paid ? "Paid." : "Unpaid: this checkout takes no payment.");
        return new StandInServer.RawFile(("<html><body><p>" + page + "</p></body></html>")
                .getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private synchronized Object googleNotify(StandInServer.Call call) {
        LoginRoutes.Account me = LoginRoutes.of(server).signedIn(call);
        var body = call.json();
        String orderNo = body.has("orderNo") ? body.get("orderNo").getAsString() : "";
        String productId = body.has("otherProductId") ? body.get("otherProductId").getAsString() : "";
        String token = body.has("token") ? body.get("token").getAsString() : "";
        notifies.merge(token, 1, Integer::sum);
        if (usedTokens.containsKey(token)) {
            throw new StandInServer.Refused(ORDER_STATUS_EXCEPTION, "purchase already credited");
        }
        if (token.isEmpty() || !productId.equals(confirmedPurchases.get(token))) {
            throw new StandInServer.Refused(PURCHASE_NOT_VERIFIED, "purchase not verified by Google");
        }
        Order order = orders.get(orderNo);
        if (orderNo.isEmpty()) {
            // A purchase repaired at start comes without its order: one is made for its product.
            Goods goods = null;
            for (Goods g : GOODS[0]) {
                if (g.productId.equals(productId)) {
                    goods = g;
                }
            }
            if (goods == null) {
                throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "no such product");
            }
            order = new Order(String.valueOf(orderNumbers.getAndIncrement()), me.userId, GOOGLE_PAY, goods);
            orders.put(order.orderNo, order);
        } else if (order == null || !order.payWay.equals(GOOGLE_PAY) || !order.goods.productId.equals(productId)) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "no such Google order for this product");
        } else if (order.paid) {
            throw new StandInServer.Refused(ORDER_STATUS_EXCEPTION, "order already paid");
        }
        usedTokens.put(token, true);
        credit(order);
        return Map.of("cliPrice", order.goods.price);
    }

    private Object agentList() {
        List<Object> list = new ArrayList<>();
        agents.forEach((userId, guild) -> {
            LoginRoutes.Account a = LoginRoutes.of(server).user(userId);
            Map<String, Object> agent = new LinkedHashMap<>();
            agent.put("userId", userId);
            agent.put("accountId", a.accountId);
            agent.put("nickname", a.nickname);
            agent.put("avatarUrl", a.avatarUrl);
            agent.put("guildName", guild);
            agent.put("onlineState", a.token.isEmpty() ? 0 : 1);
            list.add(agent);
        });
        return list;
    }
}
