package com.garnevio.cashtree.module.login.view;

/**
 * The Google account screen, which explains why a SIM login needs another Google account. It takes
 * no answers from its presenter.
 */
public interface AccountView extends LoginView {
}
