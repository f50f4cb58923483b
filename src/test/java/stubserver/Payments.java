package stubserver;

/**
 * The payment provider, played by tests only (the stand-ins' own payment channels always answer unpaid): its notify
 * marks an order paid, and the server then does what a paid order does (gold or VIP time, the inviter's reward).
 */
public final class Payments {
  private Payments() {}

  /** Confirms an unpaid order; false when there is no such unpaid order. */
  public static boolean confirm(String orderNo) {
    Store s = StubServer.store();
    synchronized (s) {
      return Wallet.pay(s, orderNo);
    }
  }

  /** Test set-up only: adds gold to (or, negative, takes it from) an account, e.g. to leave too little for a cost. */
  public static void giveGold(int userId, double amount) {
    Store s = StubServer.store();
    synchronized (s) {
      s.gold(s.user(userId), amount, 8, "系统赠送");
    }
  }

  /** Test set-up only: adds points, which the app lets the user exchange for gold. */
  public static void giveScore(int userId, double amount) {
    Store s = StubServer.store();
    synchronized (s) {
      s.score(s.user(userId), amount, 8, "系统赠送", null);
    }
  }
}
