// Stand-in for the server API's server: only its console, which prints each message as a line.
package org.bukkit;

public class Server {

    public static class Console {
        public void sendMessage(String message) {
            System.out.println(message);
        }
    }

    public Console getConsoleSender() {
        return new Console();
    }
}
