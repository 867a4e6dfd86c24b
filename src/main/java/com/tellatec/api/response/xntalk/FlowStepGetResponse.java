/*
 * Carries one FlowStep beside XiniuResponse's own data; getFlowStep returns null until setFlowStep
 * stores a value.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.FlowStep;

public class FlowStepGetResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;
	
	private FlowStep flowStep;

	public FlowStep getFlowStep() {
		return flowStep;
	}

	public void setFlowStep(FlowStep flowStep) {
		this.flowStep = flowStep;
	}

	
}
