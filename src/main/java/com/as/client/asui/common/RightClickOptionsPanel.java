/*
 * Builds a side panel that mirrors the controller's popup menu as ten paged command buttons,
 * surrounded by keyboard, row up and down, show and hide, and previous and next buttons.
 * loadMenuItems flattens the popup's items into a list of texts, takes the matching listeners from
 * MenuUtils, splits the texts into pages of ten and shows the first page. showPage blanks all ten
 * buttons, then fills them from the chosen page; each button's listener looks its own text up in
 * actionListeners and forwards the press. The separate listener classes share state with the panel
 * through package-private fields: controller, actionListeners, dispatchItem and pageIndex. pages
 * and actionListeners start null and are filled only by loadMenuItems or refresh.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.MenuElement;
import javax.swing.border.BevelBorder;

import org.openide.util.NbBundle;

import com.as.interfaces.UiFiles.IconFactory;
import com.as.interfaces.UiFiles.MenuButton;

/**
 * Panel to show paged command buttons, key board button, row up and down,
 * show and hide, previous and next
 * 
 */
public class RightClickOptionsPanel extends javax.swing.JPanel {

	/**
	 * Supplies the popup menu, the table with its rows and selection, and the show and hide
	 * actions that the listeners call.
	 */
	ContentView controller;

	/**
	 * Keyed by menu-item text; the command listeners look up a button's text, with its tags
	 * removed, here. It is replaced on every loadMenuItems.
	 */
	Map<String, ActionListener> actionListeners;

	/**
	 * Item texts split into lists of at most pageSize in menu order; null before the first
	 * loadMenuItems, empty when the menu yields no items.
	 */
	private ArrayList<ArrayList<String>> pages;

	/**
	 * Menu texts in menu order, with each submenu replaced by the texts of its items.
	 */
	private ArrayList<String> items;

	/**
	 * showPage has button slots only for positions 0 to 9, so a page larger than ten would leave
	 * its extra items without a button.
	 */
	private static int pageSize = 10;

	/**
	 * One menu item serves all ten command listeners as the source of forwarded events; it is
	 * created on the first press and its text is overwritten on each press.
	 */
	JMenuItem dispatchItem;

	/**
	 * Current page; NextListener and PrevListener change it by one without range checks, and
	 * loadMenuItems resets it to 0.
	 */
	int pageIndex = 0;
	private MenuButton cmdButton1;
	private MenuButton cmdButton10;
	private MenuButton cmdButton2;
	private MenuButton cmdButton3;
	private MenuButton cmdButton4;
	private MenuButton cmdButton5;
	private MenuButton cmdButton6;
	private MenuButton cmdButton7;
	private MenuButton cmdButton8;
	private MenuButton cmdButton9;
	private MenuButton hideButton;
	private MenuButton keyboardButton;
	private MenuButton nextButton;
	private MenuButton prevButton;
	private MenuButton rowDownButton;
	private MenuButton rowUpButton;
	private MenuButton showButton;
	private JPanel buttonPanel;
	private JScrollPane scrollPane;

	/**
	 * Creates new form RightClickOptionsPanel
	 */
	public RightClickOptionsPanel() {
		this(new ContentView());
	}

	public RightClickOptionsPanel(ContentView controller) {
		this.controller = controller;
		initComponents();
	}

	/**
	 * Creates every button, gives each a bundle text and its listener, then lays them out with
	 * GroupLayout: the ten command buttons are stacked inside a scrolled inner panel, and the
	 * other buttons sit above and below it.
	 */
	private void initComponents() {
		rowUpButton = new MenuButton();
		rowDownButton = new MenuButton();
		keyboardButton = new MenuButton();
		scrollPane = new JScrollPane();
		buttonPanel = new JPanel();
		cmdButton1 = new MenuButton();
		cmdButton2 = new MenuButton();
		cmdButton3 = new MenuButton();
		cmdButton4 = new MenuButton();
		cmdButton5 = new MenuButton();
		cmdButton6 = new MenuButton();
		cmdButton7 = new MenuButton();
		cmdButton8 = new MenuButton();
		cmdButton9 = new MenuButton();
		cmdButton10 = new MenuButton();
		showButton = new MenuButton();
		hideButton = new MenuButton();
		nextButton = new MenuButton();
		prevButton = new MenuButton();

		setBackground(new Color(255, 255, 255));
		setBorder(BorderFactory.createBevelBorder(
				BevelBorder.RAISED,
				null,
				new Color(204, 204, 204),
				null,
				null));

		rowUpButton.setText(NbBundle.getMessage(RightClickOptionsPanel.class,
				"RightClickOptionsPanel.btnRowUp.text")); // NOI18N
		rowUpButton.addActionListener(new RowUpListener(this));

		rowDownButton.setText(NbBundle.getMessage(RightClickOptionsPanel.class,
				"RightClickOptionsPanel.btnRowDown.text")); // NOI18N
		rowDownButton.addActionListener(new RowDownListener(this));

		keyboardButton.setText(NbBundle.getMessage(RightClickOptionsPanel.class,
				"RightClickOptionsPanel.btnKeyBoard.text")); // NOI18N
		keyboardButton.addActionListener(new KeyboardListener(this));

		// A fixed 150x400 preferred size for the inner panel makes the scroll pane scroll once
		// less height than that is visible.
		buttonPanel.setPreferredSize(new Dimension(150, 400));

		// These bundle texts show only until the first showPage, which replaces them with menu
		// texts or the disabled "Command" placeholder.
		cmdButton1.setText(NbBundle.getMessage(RightClickOptionsPanel.class,
				"RightClickOptionsPanel.btnCmd1.text")); // NOI18N
		cmdButton1.addActionListener(new Cmd1Listener(this));

		cmdButton2.setText(NbBundle.getMessage(RightClickOptionsPanel.class,
				"RightClickOptionsPanel.btnCmd2.text")); // NOI18N
		cmdButton2.addActionListener(new Cmd2Listener(this));

		cmdButton3.setText(NbBundle.getMessage(RightClickOptionsPanel.class,
				"RightClickOptionsPanel.btnCmd3.text")); // NOI18N
		cmdButton3.addActionListener(new Cmd3Listener(this));

		cmdButton4.setText(NbBundle.getMessage(RightClickOptionsPanel.class,
				"RightClickOptionsPanel.btnCmd4.text")); // NOI18N
		cmdButton4.addActionListener(new Cmd4Listener(this));

		cmdButton5.setText(NbBundle.getMessage(RightClickOptionsPanel.class,
				"RightClickOptionsPanel.btnCmd5.text")); // NOI18N
		cmdButton5.addActionListener(new Cmd5Listener(this));

		cmdButton6.setText(NbBundle.getMessage(RightClickOptionsPanel.class,
				"RightClickOptionsPanel.btnCmd6.text")); // NOI18N
		cmdButton6.addActionListener(new Cmd6Listener(this));

		cmdButton7.setText(NbBundle.getMessage(RightClickOptionsPanel.class,
				"RightClickOptionsPanel.btnCmd7.text")); // NOI18N
		cmdButton7.addActionListener(new Cmd7Listener(this));

		cmdButton8.setText(NbBundle.getMessage(RightClickOptionsPanel.class,
				"RightClickOptionsPanel.btnCmd8.text")); // NOI18N
		cmdButton8.addActionListener(new Cmd8Listener(this));

		cmdButton9.setText(NbBundle.getMessage(RightClickOptionsPanel.class,
				"RightClickOptionsPanel.btnCmd9.text")); // NOI18N
		cmdButton9.addActionListener(new Cmd9Listener(this));

		cmdButton10.setText(NbBundle.getMessage(RightClickOptionsPanel.class,
				"RightClickOptionsPanel.btnCmd10.text")); // NOI18N
		cmdButton10.addActionListener(new Cmd10Listener(this));

		// Horizontally, buttons 2 to 9 stretch from a preferred width of 171, while buttons 1 and
		// 10 keep their own preferred width.
		GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
		buttonPanel.setLayout(buttonPanelLayout);
		buttonPanelLayout.setHorizontalGroup(
				buttonPanelLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(buttonPanelLayout.createSequentialGroup()
						.addGap(1, 1, 1)
						.addGroup(buttonPanelLayout.createParallelGroup(
								Alignment.LEADING)
								.addComponent(cmdButton10)
								.addComponent(cmdButton2,
										GroupLayout.DEFAULT_SIZE, 171,
										Short.MAX_VALUE)
								.addComponent(cmdButton3,
										GroupLayout.DEFAULT_SIZE, 171,
										Short.MAX_VALUE)
								.addComponent(cmdButton4,
										GroupLayout.DEFAULT_SIZE, 171,
										Short.MAX_VALUE)
								.addComponent(cmdButton5,
										GroupLayout.DEFAULT_SIZE, 171,
										Short.MAX_VALUE)
								.addComponent(cmdButton6,
										GroupLayout.DEFAULT_SIZE, 171,
										Short.MAX_VALUE)
								.addComponent(cmdButton7,
										GroupLayout.DEFAULT_SIZE, 171,
										Short.MAX_VALUE)
								.addComponent(cmdButton8,
										GroupLayout.DEFAULT_SIZE, 171,
										Short.MAX_VALUE)
								.addComponent(cmdButton9,
										GroupLayout.DEFAULT_SIZE, 171,
										Short.MAX_VALUE)))
				.addGroup(buttonPanelLayout.createSequentialGroup()
						.addComponent(cmdButton1)
						.addGap(1, 1, 1))
				);
		// Vertically the ten buttons stack in order from 1 to 10, each 34 pixels preferred and
		// free to grow, with related gaps between them and container gaps at both ends.
		buttonPanelLayout.setVerticalGroup(
				buttonPanelLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(buttonPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(cmdButton1,
								GroupLayout.DEFAULT_SIZE, 34,
								Short.MAX_VALUE)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(cmdButton2,
												GroupLayout.DEFAULT_SIZE, 34,
												Short.MAX_VALUE)
												.addPreferredGap(
														LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(cmdButton3,
																GroupLayout.DEFAULT_SIZE, 34,
																Short.MAX_VALUE)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(cmdButton4,
																				GroupLayout.DEFAULT_SIZE, 34,
																				Short.MAX_VALUE)
																				.addPreferredGap(
																						LayoutStyle.ComponentPlacement.RELATED)
																						.addComponent(cmdButton5,
																								GroupLayout.DEFAULT_SIZE, 34,
																								Short.MAX_VALUE)
																								.addPreferredGap(
																										LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(cmdButton6,
																												GroupLayout.DEFAULT_SIZE, 34,
																												Short.MAX_VALUE)
																												.addPreferredGap(
																														LayoutStyle.ComponentPlacement.RELATED)
																														.addComponent(cmdButton7,
																																GroupLayout.DEFAULT_SIZE, 34,
																																Short.MAX_VALUE)
																																.addPreferredGap(
																																		LayoutStyle.ComponentPlacement.RELATED)
																																		.addComponent(cmdButton8,
																																				GroupLayout.DEFAULT_SIZE, 34,
																																				Short.MAX_VALUE)
																																				.addPreferredGap(
																																						LayoutStyle.ComponentPlacement.RELATED)
																																						.addComponent(cmdButton9,
																																								GroupLayout.DEFAULT_SIZE, 34,
																																								Short.MAX_VALUE)
																																								.addPreferredGap(
																																										LayoutStyle.ComponentPlacement.RELATED)
																																										.addComponent(cmdButton10,
																																												GroupLayout.DEFAULT_SIZE, 34,
																																												Short.MAX_VALUE)
																																												.addContainerGap()));

		scrollPane.setViewportView(buttonPanel);

		showButton.setText(NbBundle.getMessage(RightClickOptionsPanel.class,
				"RightClickOptionsPanel.btnShow.text")); // NOI18N
		showButton.addActionListener(new ShowListener(this));

		hideButton.setText(NbBundle.getMessage(RightClickOptionsPanel.class,
				"RightClickOptionsPanel.btnHide.text")); // NOI18N
		hideButton.addActionListener(new HideListener(this));

		nextButton.setText(NbBundle.getMessage(RightClickOptionsPanel.class,
				"RightClickOptionsPanel.btnNext.text")); // NOI18N
		nextButton.addActionListener(new NextListener(this));

		prevButton.setText(NbBundle.getMessage(RightClickOptionsPanel.class,
				"RightClickOptionsPanel.btnPrev.text")); // NOI18N
		// The small 12x19 minimum and preferred size matter little in width, because the
		// horizontal group below lets prev stretch to fill the row beside next.
		prevButton.setMinimumSize(new Dimension(12, 19));
		prevButton.setPreferredSize(new Dimension(12, 19));
		prevButton.addActionListener(new PrevListener(this));

		// The outer layout places keyboard, the row buttons, show and hide, the scroll pane and
		// prev and next, all in one column.
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(Alignment.LEADING)
				.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 173,
						Short.MAX_VALUE)
				.addGroup(layout.createSequentialGroup()
						.addComponent(prevButton, GroupLayout.DEFAULT_SIZE,
								GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(nextButton))
								.addComponent(keyboardButton,
										Alignment.TRAILING)
										.addGroup(Alignment.TRAILING,
												layout.createSequentialGroup()
												.addGroup(layout
														.createParallelGroup(
																Alignment.TRAILING)
																.addComponent(rowUpButton,
																		Alignment.LEADING)
																		.addComponent(showButton,
																				Alignment.LEADING))
																				.addPreferredGap(
																						ComponentPlacement.RELATED)
																						.addGroup(layout
																								.createParallelGroup(
																										Alignment.LEADING)
																										.addComponent(hideButton)
																										.addComponent(rowDownButton))));
		// From top to bottom: keyboard at 46 pixels, row up and down at 46, show and hide at 53,
		// the scroll pane taking the remaining height, then prev and next at 43.
		layout.setVerticalGroup(
				layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addComponent(keyboardButton,
								GroupLayout.PREFERRED_SIZE, 46,
								GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addGroup(layout.createParallelGroup(
										Alignment.BASELINE)
										.addComponent(rowUpButton,
												GroupLayout.PREFERRED_SIZE, 46,
												GroupLayout.PREFERRED_SIZE)
												.addComponent(rowDownButton,
														GroupLayout.PREFERRED_SIZE, 46,
														GroupLayout.PREFERRED_SIZE))
														.addPreferredGap(ComponentPlacement.RELATED)
														.addGroup(layout.createParallelGroup(
																Alignment.BASELINE)
																.addComponent(showButton,
																		GroupLayout.PREFERRED_SIZE, 53,
																		GroupLayout.PREFERRED_SIZE)
																		.addComponent(hideButton,
																				GroupLayout.PREFERRED_SIZE, 53,
																				GroupLayout.PREFERRED_SIZE))
																				.addPreferredGap(ComponentPlacement.RELATED)
																				.addComponent(scrollPane)
																				.addPreferredGap(ComponentPlacement.RELATED)
																				.addGroup(layout.createParallelGroup(
																						Alignment.BASELINE)
																						.addComponent(prevButton,
																								GroupLayout.PREFERRED_SIZE, 43,
																								GroupLayout.PREFERRED_SIZE)
																								.addComponent(nextButton,
																										GroupLayout.PREFERRED_SIZE, 43,
																										GroupLayout.PREFERRED_SIZE))
																										.addContainerGap()));

		// The keyboard and row buttons end up icon-only: their bundle texts are cleared, then
		// fixed tooltips and scaled icons are set before the icon style is applied.
		keyboardButton.setText("");
		keyboardButton.setToolTipText("Show Virtual Key Board");
		// The keyboard icon is 90x35, wider than the 40x35 row icons, because it fills a row by
		// itself.
		keyboardButton.setIcon(IconFactory.getKeyboardIcon(90,
				35));
		keyboardButton.applyIconStyle();

		rowUpButton.setText("");
		rowUpButton.setToolTipText("Move to next row upward.");
		rowUpButton.setIcon(IconFactory.scaleIcon(
				IconFactory.getRowUpImage(),
				40, 35));
		rowUpButton.applyIconStyle();

		rowDownButton.setText("");
		rowDownButton.setToolTipText("Move to next row downward.");
		rowDownButton.setIcon(IconFactory.scaleIcon(
				IconFactory.getRowDownImage(),
				40, 35));
		rowDownButton.applyIconStyle();
	}

	/**
	 * Reads the items of the controller's popup menu, keeps them with their
	 * action listeners and shows the first page
	 */
	public final void loadMenuItems() {
		MenuUtils.getInstance();
		// The popup is read again on every call, so menu changes appear after refresh.
		JPopupMenu menu = controller.getPopupMenu();
		// A popupmenu may contain JMenu Items, JMenu,
		// JCheckboxMenuItem (also inherits JMenu Item), JSeperator
		ArrayList<String> it = new ArrayList<>();
		// Only JMenu entries and JMenuItem entries are collected; separators and other elements
		// are skipped.
		for (MenuElement me : menu.getSubElements()) {
			// The JMenu test must come first: JMenu extends JMenuItem, so the other branch would
			// add the submenu's own label instead of its items.
			if (me instanceof JMenu) {
				JMenu submenu = ((JMenu) me);
				// Only one level is expanded; a JMenu nested inside a submenu is also a JMenuItem
				// and is added by its own text.
				for (MenuElement sme : submenu.getPopupMenu().getSubElements())
				// MenuElements under the JMenu's popup are JMenuItems
				{
					if (sme instanceof JMenuItem) {
						String t = ((JMenuItem) sme).getText();
						// Equal texts become separate buttons, but both look up the same
						// actionListeners key when pressed.
						it.add(t);
					}
				}
			} else if (me instanceof JMenuItem) {
				JMenuItem mi = (JMenuItem) me;
				String t = mi.getText();
				it.add(t);
			}
		}
		items = it;
		MenuUtils.getInstance();
		// Command listeners find these by button text with its tags removed, so a text with no
		// matching key does nothing when pressed.
		actionListeners = MenuUtils.getActionListeners(controller.getPopupMenu());
		// Pages must be rebuilt before pageIndex is reset, so that showPage reads the new list
		// rather than one from an earlier load.
		buildPages();
		//go to first page
		pageIndex = 0;
		showPage(pageIndex);
	}

	/** Reloads the items from the controller's popup menu and shows the first page again. */
	public final void refresh() {
		loadMenuItems();
	}

	/**
	 * Splits items into consecutive pages of pageSize in order; for example 23 items give pages of
	 * 10, 10 and 3, and null or empty items give no pages.
	 */
	private void buildPages() {
		int size = pageSize;
		pages = new ArrayList<>();
		if (items != null && !items.isEmpty()) {
			ArrayList<String> buff = new ArrayList<>();
			for (String item : items) {
				buff.add(item);
				if (buff.size() == size) {
					// The full buffer is cloned before clear() so the stored page keeps its ten
					// entries; the final partial buffer is stored without a copy because it is not
					// reused.
					pages.add((ArrayList<String>) buff.clone());
					buff.clear();
				}
			}
			// With exactly 20 items the buffer is empty here, so no empty trailing page is added.
			if (!buff.isEmpty()) {
				pages.add(buff);
			}
		}
	}

	/**
	 * @param i
	 *            index of page starting from zero
	 */
	void showPage(final int i) {
		try {
			// All ten slots are blanked first so slots past a short page stay disabled; a page of
			// 3 enables buttons 1 to 3 and leaves 4 to 10 showing "Command".
			this.disableButton(this.cmdButton1);
			this.disableButton(this.cmdButton2);
			this.disableButton(this.cmdButton3);
			this.disableButton(this.cmdButton4);
			this.disableButton(this.cmdButton5);
			this.disableButton(this.cmdButton6);
			this.disableButton(this.cmdButton7);
			this.disableButton(this.cmdButton8);
			this.disableButton(this.cmdButton9);
			this.disableButton(this.cmdButton10);
			int page = i;
			// Negative indices show page 0; an index past the last page, an empty page list or a
			// null one throws inside the try, and the buttons stay disabled.
			if (page <= 0) {
				page = 0;
			}
			ArrayList<String> p = pages.get(page);
			for (int cnt = 0; cnt < p.size(); cnt++) {
				String it = p.get(cnt);
				// A text's position in the page picks its button: 0 goes to cmdButton1 and 9 to
				// cmdButton10; later positions match no case.
				switch (cnt) {
				case 0: {
					this.setButton(it, cmdButton1);
					break;
				}
				case 1: {
					this.setButton(it, cmdButton2);
					break;
				}
				case 2: {
					this.setButton(it, cmdButton3);
					break;
				}
				case 3: {
					this.setButton(it, cmdButton4);
					break;
				}
				case 4: {
					this.setButton(it, cmdButton5);
					break;
				}
				case 5: {
					this.setButton(it, cmdButton6);
					break;
				}
				case 6: {
					this.setButton(it, cmdButton7);
					break;
				}
				case 7: {
					this.setButton(it, cmdButton8);
					break;
				}
				case 8: {
					this.setButton(it, cmdButton9);
					break;
				}
				case 9: {
					this.setButton(it, cmdButton10);
					break;
				}
				}
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Shows a menu text and enables the button, so a press forwards under that text.
	 */
	private static void setButton(final String s, final MenuButton b) {
		b.setText(s);
		b.setEnabled(true);
	}

	/**
	 * Puts the "Command" placeholder on a slot and disables it, so it fires no action.
	 */
	private static void disableButton(final MenuButton b) {
		b.setText("Command");
		b.setEnabled(false);
	}

}
