/*
 * Shows a chosen image path in the panel's path field, then forwards it to the panel's listener if
 * one is set.
 */
package com.as.client.asui.commonUI;

import com.as.interfaces.ImageSelectionListener;

final class ImagePathCallback implements ImageSelectionListener {

private ImageChooserPanel panel;

ImagePathCallback(ImageChooserPanel panel) {
this.panel = panel;
}

@Override
public final void onImageSelected(String path) {
panel.pathField.setText(path);

if (panel.listener != null) {
panel.listener.onImageSelected(path);
}
}
}
