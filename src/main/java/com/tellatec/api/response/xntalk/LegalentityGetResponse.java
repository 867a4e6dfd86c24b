/*
 * Carries one Legalentity beside XiniuResponse's data; getLegalentity returns the stored
 * reference, which is null until setLegalentity is called.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Legalentity;

public class LegalentityGetResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;
	
	private Legalentity legalentity;

	public Legalentity getLegalentity() {
		return legalentity;
	}

	public void setLegalentity(Legalentity legalentity) {
		this.legalentity = legalentity;
	}

}
