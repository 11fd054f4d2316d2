/*
 * When run, builds a ModuleMessage with command CREATE_CITY_ON_MASTER, the given city name as data
 * and module FIN, then sends it through the AppContext.
 */
package com.as.client.asui.common;

import com.as.common.messages.ModuleMessage;

@SuppressWarnings("serial")
final class CreateCityOnMasterTask implements Runnable {
	private String name;
	private AppContext controller;

	CreateCityOnMasterTask(CodeConverter owner, String name, AppContext context) {
		this.name = name;
		this.controller = context;
	}

	@Override
	public final void run() {
		ModuleMessage qm = new ModuleMessage();
		qm.setCommand("CREATE_CITY_ON_MASTER");
		qm.setData(name);
		qm.setModuleName("FIN");
		this.controller.sendMessage(qm);
	}
}
