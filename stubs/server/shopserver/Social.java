package shopserver;
final class Social { static void register(ShopServer s) {} }
