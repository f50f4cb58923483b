// Stand-in for the app's modified chat UI kit (com.hyphenate.easeui; it runs on the native chat SDK):
// kit entry point; holds the user profile provider that gives rows their avatars.
package com.hyphenate.easeui;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;

public class EaseIM {
    private static final EaseIM INSTANCE = new EaseIM();
    private EaseUserProfileProvider userProvider;

    public static EaseIM getInstance() {
        return INSTANCE;
    }

    public EaseIM setUserProvider(EaseUserProfileProvider provider) {
        this.userProvider = provider;
        return this;
    }

    /** The provider's user for this name, or a bare one when no provider is set. */
    public EaseUser getUser(String username) {
        EaseUser user = userProvider == null || username == null ? null : userProvider.getUser(username);
        return user != null ? user : new EaseUser(username);
    }
}
