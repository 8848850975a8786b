/*
 * Stand-in for the app's API server, which can't be had here. It serves the two calls that the app
 * makes, POST /auth-login/ and GET /account-recapitulation/, from the accounts in
 * stubs/api-server/accounts.json, and keeps its sessions in memory only: a restart expires them.
 */
package com.valsanex.ecatmini.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import fi.iki.elonen.NanoHTTPD;

public class ApiServer extends NanoHTTPD {

    /** The port that the app's endpoint_uri names. */
    public static final int PORT = 8742;
    public static final String DATA = "stubs/api-server/accounts.json";

    private final String apiKey;
    private final Map<String, JsonObject> accounts = new HashMap<>();
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();

    public ApiServer(int port, File data) throws IOException {
        super("localhost", port);
        try (Reader reader = new InputStreamReader(new FileInputStream(data), "UTF-8")) {
            JsonObject root = new Gson().fromJson(reader, JsonObject.class);
            apiKey = root.get("api_key").getAsString();
            for (JsonElement account : root.getAsJsonArray("accounts")) {
                accounts.put(account.getAsJsonObject().get("username").getAsString(), account.getAsJsonObject());
            }
        }
    }

    @Override
    public Response serve(IHTTPSession session) {
        if (!("ApiKey " + apiKey).equals(session.getHeaders().get("authorization"))) {
            return status(Response.Status.UNAUTHORIZED, "{}");
        }
        if (session.getMethod() == Method.POST && "/auth-login/".equals(session.getUri())) {
            return login(session);
        }
        if (session.getMethod() == Method.GET && "/account-recapitulation/".equals(session.getUri())) {
            String sessionId = session.getCookies().read("sessionid");
            JsonObject account = sessionId == null ? null : sessions.get(sessionId);
            if (account == null) {
                return status(Response.Status.UNAUTHORIZED, "{}");
            }
            return status(Response.Status.OK, account.get("recapitulation").toString());
        }
        return status(Response.Status.NOT_FOUND, "{}");
    }

    private Response login(IHTTPSession session) {
        Map<String, String> body = new HashMap<>();
        try {
            session.parseBody(body);
        } catch (IOException | ResponseException e) {
            return status(Response.Status.BAD_REQUEST, "{}");
        }
        JsonObject token = new Gson().fromJson(body.get("postData"), JsonObject.class);
        JsonObject account = token == null || !token.has("username") ? null : accounts.get(token.get("username").getAsString());
        if (account == null || !token.has("password")
                || !account.get("password").getAsString().equals(token.get("password").getAsString())) {
            return status(Response.Status.UNAUTHORIZED, "{}");
        }
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionId, account);
        Response response = status(Response.Status.OK, "{}");
        response.addHeader("Set-Cookie", "sessionid=" + sessionId + "; Path=/");
        return response;
    }

    private static Response status(Response.Status status, String json) {
        return newFixedLengthResponse(status, "application/json", json);
    }

    /** Runs the stand-in by itself until the process is stopped: [port] [data file]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        ApiServer server = new ApiServer(port, new File(args.length > 1 ? args[1] : DATA));
        server.start(SOCKET_READ_TIMEOUT, false);
        System.out.println("API server stand-in listening on http://localhost:" + port);
    }
}
