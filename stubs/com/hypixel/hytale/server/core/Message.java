// Stand-in: game server API.
package com.hypixel.hytale.server.core;

import java.io.*;
import java.util.*;

public class Message {
    private static final Properties LANGUAGE = new Properties();

    private String text;

    static {
        try {
            LANGUAGE.load(Message.class.getResourceAsStream("/Server/Languages/en-US/server.lang"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Message(String text) { this.text = text; }

    public static Message raw(String text) { return new Message(text); }

    public static Message translation(String key) { return new Message(LANGUAGE.getProperty(key.replaceFirst("^server\\.", ""), key)); }

    public static Message join(Message... messages) { return new Message(Arrays.stream(messages).map(Message::getText).reduce("", String::concat)); }

    public Message param(String name, Object value) {
        text = text.replace("{" + name + "}", String.valueOf(value));
        return this;
    }

    /**
     * Ignores the color, unlike the server's Message, which keeps it for display.
     */
    public Message color(String color) { return this; }

    public String getText() { return text; }
}
