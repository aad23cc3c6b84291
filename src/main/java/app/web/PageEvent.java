package app.web;

/**
 * What TradeView.sendPageEvent hands the host. Nothing in the tree sends one yet, so no event
 * kinds are named.
 */
public enum PageEvent {
}
