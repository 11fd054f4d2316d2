package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;

import javax.crypto.SecretKey;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import com.as.common.SessionRecord;
import com.as.common.messages.BookEntry;
import com.as.common.messages.ChangePasswordRequest;
import com.as.common.messages.ServiceInfo;
import com.as.common.utils.ClockSync;
import com.as.common.utils.CryptoUtil;
import com.as.easyhttp.HttpRequest;
import com.as.easyhttp.HttpResponse;
import com.as.interfaces.cellRenderer.CellRendererUtil;
import com.as.lib.utility.JsonUtil;
import com.as.src.ImageUtil;

public final class ResetPasswordDialog extends JDialog {
	private final AppContext owner;
	String mode;
	String tokenId;
	SelectionBox userComboBox;
	private JButton cancelButton;
	private JButton submitButton;
	private JLabel userLabel;
	JLabel passwordLabel;
	JLabel infoLabel;
	JLabel iconLabel;
	private JLabel identifierLabel;
	JPanel contentPanel;
	private JPanel iconPanel;
	JLabel bottomLabel;
	JTextField identifierField;
	JPasswordField passwordField;

	public ResetPasswordDialog(AppContext owner) {
		super(owner.getFrame());
		this.owner = owner;
		contentPanel = new JPanel();
		userLabel = new JLabel();
		passwordLabel = new JLabel();
		passwordField = new JPasswordField();
		submitButton = new JButton();
		cancelButton = new JButton();
		infoLabel = new JLabel();
		bottomLabel = new JLabel();
		iconPanel = new JPanel();
		iconLabel = new JLabel();
		identifierLabel = new JLabel();
		identifierField = new JTextField();
		userComboBox = new SelectionBox();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        contentPanel.setBorder(BorderFactory.createTitledBorder(null, "Reset Password Dialog", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 12))); // NOI18N

        userLabel.setDisplayedMnemonic('S');
        userLabel.setLabelFor(userComboBox);
        userLabel.setText("Select User");

        passwordLabel.setDisplayedMnemonic('P');
        passwordLabel.setLabelFor(passwordField);
        passwordLabel.setText("New Password");

        passwordField.addFocusListener(new PasswordFocusListener(this));

        submitButton.setMnemonic('R');
        submitButton.setText("Reset");
        submitButton.addActionListener(new SubmitActionListener(this));

        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new CancelActionListener(this));

        infoLabel.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        infoLabel.setHorizontalAlignment(SwingConstants.CENTER);
        infoLabel.setText("jLabel3");

        bottomLabel.setBackground(new Color(204, 204, 204));
        bottomLabel.setHorizontalAlignment(SwingConstants.CENTER);
        bottomLabel.setText("");

        iconLabel.setText(".");

        GroupLayout layout = new GroupLayout(iconPanel);
        iconPanel.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(iconLabel, GroupLayout.PREFERRED_SIZE, 178, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(iconLabel, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE))
        );

        identifierLabel.setText("Identifier");

        identifierField.addFocusListener(new IdentifierFocusListener(this));

        userComboBox.addSelectionListener(new UserSelectListener(this));

        GroupLayout panelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(infoLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(panelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(userLabel, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)
                            .addGroup(panelLayout.createSequentialGroup()
                                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(passwordLabel)
                                    .addComponent(identifierLabel))
                                .addGap(12, 12, 12)
                                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(panelLayout.createSequentialGroup()
                                        .addComponent(submitButton, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, Short.MAX_VALUE))
                                    .addComponent(identifierField)
                                    .addComponent(userComboBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(passwordField, GroupLayout.Alignment.TRAILING))))))
                .addGap(18, 18, 18)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panelLayout.createSequentialGroup()
                        .addComponent(iconPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(panelLayout.createSequentialGroup()
                        .addComponent(bottomLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap()))
                )
        );
        panelLayout.setVerticalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panelLayout.createSequentialGroup()
                        .addGap(11, 11, 11)
                        .addComponent(infoLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(userLabel)
                            .addComponent(userComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(identifierLabel)
                            .addComponent(identifierField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(passwordLabel)
                            .addComponent(passwordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(submitButton)
                            .addComponent(cancelButton)))
                    .addGroup(panelLayout.createSequentialGroup()
                        .addComponent(iconPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bottomLabel)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        userComboBox.getAccessibleContext().setAccessibleParent(userComboBox);

        GroupLayout contentLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(contentLayout);
        contentLayout.setHorizontalGroup(
            contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        contentLayout.setVerticalGroup(
            contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, 176, Short.MAX_VALUE)
        );

        pack();
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowFrameClosingListener(this));
        KeyStroke submitKeyR = KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK);
        ActionListener submitActionR = event -> onSubmit();
        submitButton.registerKeyboardAction(submitActionR, submitKeyR, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke submitKeyS = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        ActionListener submitActionS = event -> onSubmit();
        submitButton.registerKeyboardAction(submitActionS, submitKeyS, JComponent.WHEN_IN_FOCUSED_WINDOW);
        KeyStroke cancelKeyW = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        ActionListener cancelActionW = event -> confirmClose();
        cancelButton.registerKeyboardAction(cancelActionW, cancelKeyW, JComponent.WHEN_IN_FOCUSED_WINDOW);
        identifierField.setVisible(false);
        identifierLabel.setVisible(false);
	}

	final void confirmClose() {
		int answer;
		if (((answer = MessageDialogs.askConfirmation(owner.getFrame(), "Do you Want to Close this Dialog? ",
				"Close!")) == JOptionPane.YES_OPTION)) {
			dispose();
		}
	}

	final void onSubmit() {
		ChangePasswordRequest request;
		if (mode != null && mode.equals("Reset_pass")) {
			SessionRecord sessionRecord;
			if ((sessionRecord = (SessionRecord) userComboBox.getSelectedObject()) == null) {
				MessageDialogs.showError(ResetPasswordDialog.this, "Please select User/Manager login Id");
				userComboBox.requestFocus();
				return;
			}
			if (passwordField.getText().length() == 0) {
				MessageDialogs.showError(ResetPasswordDialog.this, "Password cannot be left empty ");
				passwordField.requestFocus();
				return;
			}
			request = new ChangePasswordRequest();
			request.setUserId(sessionRecord.getUserId());
			request.setPassword(passwordField.getText().trim());
			request.setRequestType(1L);
			owner.send(request);
			setSubmitEnabled(false);
		}else if(mode!=null && mode.equals("Token")){
			if(userComboBox.getSelectedObject()==null){
				MessageDialogs.showError(owner.getFrame(), "Please Select User First");
				return;
			}
			if(passwordField.getText().isEmpty()){
				MessageDialogs.showError(owner.getFrame(), "Secret Word Can not be left empty");
				passwordField.requestFocus();
				return;
			}
			if(!passwordField.getText().isEmpty() && passwordField.getText().trim().length() > 3){
				MessageDialogs.showError(owner.getFrame(), "Secret Word Cannot be greater then 3");
				passwordField.requestFocus();
				return;
			}
			SessionRecord sessionRecord = (SessionRecord) userComboBox.getSelectedObject();
			request = new ChangePasswordRequest();
			request.setUserId(sessionRecord.getUserId());
			request.setPassword(tokenId);
			request.setSecretWord(passwordField.getText().trim());
			request.setMsg_key("SET_TOKEN_ID");
			owner.send(request);
			Date now = new Date();
			String message = "<html>Confirm Date <b>"+ClockSync.formatDate(new Date())+" </b> and Time  <b>"
					   +(String.valueOf(now.getHours())+":"+(String.valueOf(now.getMinutes()+":"
					   +String.valueOf(now.getSeconds()))))+"</b>   On Your Device.</html>";
			MessageDialogs.showInfo(owner.getFrame(),message);
		}else if(mode!=null && mode.equals("PAY_NOW")){
			if(userComboBox.getSelectedItem().toString().equals("Cash Payment")){
				requestCollectorOtp();
			}else if(userComboBox.getSelectedItem().toString().equals("Payment Gateway")){
				showPaymentIcon();
			}
			
		}

	}

	public final void setSubmitEnabled(boolean enabled) {
		submitButton.setEnabled(enabled);

	}

	public final void setMode(String mode) {
		this.mode = mode;
		if (this.mode != null && this.mode.equals("Reset_pass")) {
			loadUsers();
			infoLabel.setVisible(false);
			iconLabel.setVisible(false);
			bottomLabel.setVisible(false);
			pack();
		}else if(this.mode!=null && this.mode.equals("Token")){
			passwordLabel.setText("Secret Word");
			submitButton.setText("Submit");
			contentPanel.setBorder(AppContext.createTitledBorder("Token Id Dialog"));
			infoLabel.setText("Token Id is ");
			passwordField.addKeyListener(CellRendererUtil.getInstance().getTextKeyListener());
			loadUsers();
			identifierField.setVisible(true);
			identifierLabel.setVisible(true);
			pack();
		}else if(this.mode!=null && this.mode.equals("PAY_NOW")){
			passwordLabel.setText("Amount");
			bottomLabel.setVisible(false);
			infoLabel.setVisible(false);
			submitButton.setText("Proceed");
			contentPanel.setBorder(AppContext.createTitledBorder("Pay Now Dialog"));
			passwordField.setEchoChar('\u0000');
			passwordField.addKeyListener(CellRendererUtil.getInstance().getNumericKeyListener(true));
			try {
				ArrayList paymentModes = new ArrayList();
				paymentModes.add("Payment Gateway");
				paymentModes.add("UPI BHIM");
				paymentModes.add("Cash Payment");
				paymentModes.add("PAYTM");
				userComboBox.setItems(paymentModes);
			} catch (Exception e) {
				e.printStackTrace();
			}
			pack();

		}
		
	}

	private void loadUsers() {
		try {
			userComboBox.setItems(AppSettings.getInstance().getUsers());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
	}

	final void showPaymentIcon() {
		Icon icon = null;
		if(AppContext.getInstance().getNumberParser().parse(passwordField.getText()).doubleValue()>0) {
			
			if(userComboBox.getSelectedItem().toString().equals("UPI BHIM")) {
				BarcodeHelper.getInstance();
				String s = AppContext.getInstance().getNumberParser().parse(passwordField.getText()).toString();
				Image qrImage = BarcodeHelper.createUpiQrCode(s);
				Image resizedImage = ImageUtil.toIconImage(qrImage);
				icon = new ImageIcon(resizedImage);
			}else if(userComboBox.getSelectedItem().toString().equals("Payment Gateway")){
				try {
						HashMap<String,Object> paramMap = new HashMap<String,Object>();
						ServiceInfo info =  AppContext.getInstance().getServiceInfo();
						paramMap.put("compId", info.getCompanyId());
						paramMap.put("name", info.getName());
						paramMap.put("address", info.getAddress());
						paramMap.put("city", info.getCity());
						paramMap.put("country", info.getCountry());
						paramMap.put("mobile", info.getMobile());
						paramMap.put("email", info.getEmail());
						paramMap.put("genTime", System.currentTimeMillis());
						paramMap.put("amount", AppContext.getInstance().getNumberParser().parse(passwordField.getText()));
						paramMap.put("zip", info.getZip());
						NameLookup.getInstance();
						paramMap.put("state", NameLookup.getStateName(info.getStateId(), null));
						String json = JsonUtil.getInstance().toJson(paramMap);
						SecretKey secretKey = CryptoUtil.generateKey();
					    byte[] byt_data = CryptoUtil.encrypt(json.getBytes(), secretKey);
					    String param1_data = Base64.getEncoder().encodeToString(byt_data);
						byte[] byt_key = CryptoUtil.encryptKey(secretKey, CryptoUtil.loadPublicKey(getClass().getClassLoader(), "/com/as/client/asui/keys/AdcPublicKey"));
					    String secretKeyBase64 = Base64.getEncoder().encodeToString(byt_key);
					    HashMap<String,Object> postMap = new HashMap<String,Object>();
					    postMap.put("data", param1_data);
					    postMap.put("key", secretKeyBase64);
					    String post_data = JsonUtil.getInstance().toJson(postMap);
					    String url = "https://pay.vendor.example/payment/generateToken";
					    // The gateway's certificate is trusted first (added to the SSLCert keystore when new).
					    SslCertificateManager.getInstance().trustHost(new URL(url).getHost());
					    HttpResponse<String> response = HttpRequest.post(url).body(post_data).header("Content-type", "application/json").send(String.class);
					    
					    if(response.getStatusCode()==200) {
					    	postMap = (HashMap<String, Object>) JsonUtil.getInstance().fromJson(response.getBody());
					    	Desktop.getDesktop().browse(new URL("https://pay.vendor.example/payment/pay?token="+(String) postMap.get("data")).toURI());
					    }

				}catch(Exception ex) {
					ex.printStackTrace();
				}
				
			}else if(userComboBox.getSelectedItem().toString().equals("Cash Payment")){
				requestCollectorOtp();
			}else if(userComboBox.getSelectedItem().toString().equals("PAYTM")) {
				ServiceInfo info =  AppContext.getInstance().getServiceInfo();
				if(info.usePrimaryPaytmCode()) {
					String payTm = 
							"+huM1AUuk+vG1GuWAKLn68VlUpekvkR3pr/TJV6rd1oMXBJTG1w79WjMZHZ1eMkcPZZGFVMxb596lQSG2/vBEiuezC39PRf8DceG0jVerX5UOwVeHBit73bX1WvKgSgS";
					icon = new ImageIcon(ImageUtil.decodeImage(payTm));
				}else {
					String payTm = "+huM1AUuk+vG1GuWAKLn68VlUpekvkR3pr/TJV6rd1qDoW7Cu4Gs2Sh6xtC9B2Z+RoTq974sL5kH\n"
							+ "PvnNvvtO39OnPlJm0s1gbpk4MByV90crnswt/T0X/A3HhtI1Xq1+VDsFXhwYre9219VryoEoEg==";
					icon = new ImageIcon(ImageUtil.decodeImage(payTm));
				}
			}
		}
		iconLabel.setIcon(icon);
		iconPanel.validate();
		
	}

	private void requestCollectorOtp() {
		BookEntry bookEntry  = new BookEntry();
		if(!passwordField.getText().isEmpty()){
			bookEntry.setOtp(passwordField.getText());
			bookEntry.setAction("VERIFY_COLLECTOR");
			owner.send(bookEntry);
		}else{
			MessageDialogs.showError(this, "Enter valid OTP from Collector");
		}
	}
	

}
