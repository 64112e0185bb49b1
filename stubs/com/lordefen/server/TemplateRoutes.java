// Part of the stand-in for the app's server: the room templates a room can switch to (RoomService.getTemplates,
// channel/channel/templates, those of the asked channelType) and the game package of a game template: a zip holding
// the game's index.html. The game page is itself a stand-in for the game provider's game: it asks the app's "dino"
// bridge for its start and the player, joins the player with its button and reports its players as seats. Switching is
// ChannelRoutes' CHANNEL_TEMPLATE_CHANGE.
package com.lordefen.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class TemplateRoutes {
    /** A room template: the room type it makes and, for a game, its game's name (the package painting.zip). */
    public static final class Template {
        public final int id;
        final String name;
        final int channelType;
        final String roomType;
        final String game;

        Template(int id, String name, int channelType, String roomType, String game) {
            this.id = id;
            this.name = name;
            this.channelType = channelType;
            this.roomType = roomType;
            this.game = game;
        }
    }

    public static final Template PARTY = new Template(1, "Voice party", 0, "NORMAL", null);
    public static final Template PAINTING = new Template(2, "Draw & guess", 0, "GAME_PAINTING", "painting");
    static final List<Template> TEMPLATES = List.of(PARTY, PAINTING);

    private static final String PAGE = "<!doctype html><html><body style=\"background:#202040;color:#ffffff\">\n"
        + "<p>Draw &amp; guess</p><button onclick=\"dino.joinGame(self.userId)\">Join</button>\n"
        + "<script>\n"
        + "var self = {}, seats = [];\n"
        + "function initRes(res) {}\n"
        + "function selfInfoRes(res) { self = JSON.parse(res); }\n"
        + "function joinGameSeat() { if (seats.indexOf(self.userId) < 0) seats.push(self.userId); getGameSeats(); }\n"
        + "function getGameSeats() { dino.reportGameSeats(JSON.stringify(seats.map(function (u, i) { return {seat: i, userId: u}; }))); }\n"
        + "function onChangedRole(res) {}\n"
        + "dino.init(); dino.getSelfInfo();\n"
        + "</script></body></html>\n";

    static void install(StandInServer server) {
        server.route("GET", "channel/channel/templates", call -> templates(call));
        server.route("GET", "rest/game/" + PAINTING.game + ".zip", call -> new StandInServer.RawFile(gamePackage(), "application/zip"));
    }

    /** The template with the id, or null. */
    static Template template(int id) {
        return TEMPLATES.stream().filter(t -> t.id == id).findFirst().orElse(null);
    }

    /** Where the template's game package is served, or null for a template without a game. */
    static String gameUrl(StandInServer server, Template t) {
        return t.game == null ? null : server.baseUrl() + "rest/game/" + t.game + ".zip";
    }

    private static Object templates(StandInServer.Call call) {
        int channelType = Integer.parseInt(call.query.getOrDefault("channelType", "0"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Template t : TEMPLATES) {
            if (t.channelType == channelType) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", t.id);
                m.put("templateName", t.name);
                m.put("templateIcon", "https://res.example/template/" + t.id + ".png");
                list.add(m);
            }
        }
        return list;
    }

    private static byte[] gamePackage() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write(PAGE.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
