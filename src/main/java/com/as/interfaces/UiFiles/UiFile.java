package com.as.interfaces.UiFiles;

/**
 * A file a content panel opens, as found by a client data source.
 */
public interface UiFile {
}
