package com.ixlevio.landing.cardfragment.model;

/**
 * Gson model of the action a card is going through (a top-up, a block); the card list only keeps
 * it and compares it.
 */
public class ActionInProgress {
}
