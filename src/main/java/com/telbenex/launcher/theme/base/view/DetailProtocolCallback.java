/*
 * Sets the owning ThemeDetail's protocolAgreed flag when the protocol is agreed to; declining
 * changes nothing.
 */
package com.telbenex.launcher.theme.base.view;

class DetailProtocolCallback implements ProtocolCallback {
    final ThemeDetail owner;

    DetailProtocolCallback(ThemeDetail owner) {
        this.owner = owner;
    }

    @Override
    public void onProtocolDeclined() {
    }

    @Override
    public void onProtocolAgreed() {
        owner.protocolAgreed = true;
    }
}
