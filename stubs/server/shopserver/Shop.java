/*
 * Part of the stand-in backend (see ShopServer): the endpoints of ApiCommon for TODO.
 */
package shopserver;

final class Shop {
    private Shop() {
    }

    static void register(ShopServer s) {
    }
}
