/*
 * Shows a thumbnail of the image file selected in a JFileChooser and listens to that chooser for
 * changes. A directory change or a new selection drops the cached icon and, if the component is on
 * screen, reloads and repaints it at once; otherwise paintComponent loads it on the next paint.
 */
package com.as.client.asui.common;

import java.awt.Dimension;
import java.awt.Graphics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;

public final class ImagePreview
extends JComponent
implements PropertyChangeListener {
	private ImageIcon previewIcon = null;
	private File selectedFile = null;

	public ImagePreview(JFileChooser chooser) {
		this.setPreferredSize(new Dimension(100, 50));
		chooser.addPropertyChangeListener(this);
	}

	private void loadPreview() {
		if (this.selectedFile == null) {
			this.previewIcon = null;
			return;
		}
		ImageIcon tmpIcon = new ImageIcon(this.selectedFile.getPath());
		// Images wider than 90 pixels are scaled to width 90, and the -1 height keeps the aspect
		// ratio, so 180x120 becomes 90x60.
		if (tmpIcon.getIconWidth() > 90) {
			this.previewIcon = new ImageIcon(tmpIcon.getImage().getScaledInstance(90, -1, 1));
		} else {
			this.previewIcon = tmpIcon;
		}
	}

	@Override
	public final void propertyChange(PropertyChangeEvent e) {
		boolean update = false;
		String prop = e.getPropertyName();
		if ("directoryChanged".equals(prop)) {
			this.selectedFile = null;
			update = true;
		} else if ("SelectedFileChangedProperty".equals(prop)) {
			this.selectedFile = (File)e.getNewValue();
			update = true;
		}
		if (update) {
			this.previewIcon = null;
			if (this.isShowing()) {
				this.loadPreview();
				this.repaint();
			}
		}
	}

	@Override
	protected final void paintComponent(Graphics g) {
		if (this.previewIcon == null) {
			this.loadPreview();
		}
		if (this.previewIcon != null) {
			int x = this.getWidth() / 2 - this.previewIcon.getIconWidth() / 2;
			int y = this.getHeight() / 2 - this.previewIcon.getIconHeight() / 2;
			// The icon is centred, but it never starts above the top edge or closer than 5 pixels
			// to the left edge.
			if (y < 0) {
				y = 0;
			}
			if (x < 5) {
				x = 5;
			}
			this.previewIcon.paintIcon(this, g, x, y);
		}
	}
}
