package com.as.client.asui.common;

/**
 * The master windows that actions open through {@code AppContext.getWindowFactory()}; the getter
 * builds its window once and hands the same one out until it closes. {@link DialogFrame} is the
 * factory.
 */
public interface WindowFactory {

    /**
     * DialogFrame supplies this. The flag is passed straight through to it.
     */
    SchemeMasterDialog getSchemeMasterDialog(boolean b);
}
