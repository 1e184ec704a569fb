package com.lanronia.javaandroid;

public class DSProxy {
	  public static class TSM extends DSAdmin {
			  /**
			   * Sends the seller number and the seller-or-client selector to
			   * TSM.AtualizaClienteJSON and returns the object the server puts in the output slot.
			   */
			  public TJSONObject AtualizaClienteJSON(double Vendedor, String VendedorOuCliente ) throws DBXException {
			    // A new command is built on every call, so a command is never reused between
			    // requests.
			    DSRESTCommand cmd = getConnection().CreateCommand();
			    cmd.setRequestType(DSHTTPRequestType.GET);
			    cmd.setText("TSM.AtualizaClienteJSON");
			    
			    // prepare must run before any getParameter call, because the metadata array
			    // defines the slots those calls index into.
			    cmd.prepare( get_TSM_AtualizaClienteJSON_Metadata() );
			    
			    // The slot indices must follow the order of the entries in the metadata array this
			    // command was prepared with.
			    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
			    cmd.getParameter(1).getValue().SetAsString(VendedorOuCliente);
			    
			    // Any failure here leaves as a DBXException, and the output slot is never read.
			    getConnection().execute(cmd);
			    
			    // The result sits in slot 2, one past the two inputs, and is read only after
			    // execute has returned. The cast assumes the server sends a JSON object and not
			    // some other JSON value.
			    return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
			  }
			  
			  /**
			   * Built on the first call and then reused by every later call on this instance. The
			   * order of the entries fixes the slot indices used in AtualizaConcorrenteJSON. The
			   * unnamed last entry is the slot the result is read from.
			   */
			  private DSRESTParameterMetaData[] get_TSM_AtualizaConcorrenteJSON_Metadata() {
				    if(TSM_AtualizaConcorrenteJSON_Metadata == null) {
				      TSM_AtualizaConcorrenteJSON_Metadata = new DSRESTParameterMetaData[] {
				        new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
				        new DSRESTParameterMetaData("", 4, 37, "TFDJSONDataSets")
				      };
				    }
				    return TSM_AtualizaConcorrenteJSON_Metadata;
				  }
				  
				  /**
				   * Takes only the seller number, so the result is read from slot 1.
				   */
				  public TJSONObject AtualizaConcorrenteJSON(double Vendedor ) throws DBXException {
				    DSRESTCommand cmd = getConnection().CreateCommand();
				    cmd.setRequestType(DSHTTPRequestType.GET);
				    cmd.setText("TSM.AtualizaConcorrenteJSON");
				    
				    cmd.prepare( get_TSM_AtualizaConcorrenteJSON_Metadata() );
				    
				    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
				    
				    getConnection().execute(cmd);
				    
				    return (TJSONObject)cmd.getParameter(1).getValue().GetAsJSONValue();
				  }
				  
				  /**
				   * The order of these seven entries must match slots 0 to 6 in
				   * AtualizaItensConcorrenteJSON. Adding or removing an entry shifts the index of
				   * the result slot.
				   */
				  private DSRESTParameterMetaData[] get_TSM_AtualizaItensConcorrenteJSON_Metadata() {
					    if(TSM_AtualizaItensConcorrenteJSON_Metadata == null) {
					      TSM_AtualizaItensConcorrenteJSON_Metadata = new DSRESTParameterMetaData[] {
					        new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
					        new DSRESTParameterMetaData("Data", 1, 26, "string"),
					        new DSRESTParameterMetaData("hora", 1, 6, "Integer"),
					        new DSRESTParameterMetaData("minuto", 1, 6, "Integer"),
					        new DSRESTParameterMetaData("segundo", 1, 6, "Integer"),
					        new DSRESTParameterMetaData("milesimo", 1, 6, "Integer"),
					        new DSRESTParameterMetaData("", 4, 37, "TFDJSONDataSets")
					      };
					    }
					    return TSM_AtualizaItensConcorrenteJSON_Metadata;
					  }
					  
					  /**
					   * The time arguments are sent as separate 32-bit integers next to the Data
					   * string. No value or range is checked on this side, so whatever is passed
					   * goes to the server unchanged.
					   */
					  public TJSONObject AtualizaItensConcorrenteJSON(double Vendedor ,String Data,int hora,int minuto,int segundo,int milesimo) throws DBXException {
					    DSRESTCommand cmd = getConnection().CreateCommand();
					    cmd.setRequestType(DSHTTPRequestType.GET);
					    cmd.setText("TSM.AtualizaItensConcorrenteJSON");
					    
					    cmd.prepare( get_TSM_AtualizaItensConcorrenteJSON_Metadata() );
					    
					    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
					    // Data travels as a plain string, so its format has to be the one the
					    // server expects.
					    cmd.getParameter(1).getValue().SetAsString(Data);
					    cmd.getParameter(2).getValue().SetAsInt32(hora);
					    cmd.getParameter(3).getValue().SetAsInt32(minuto);
					    cmd.getParameter(4).getValue().SetAsInt32(segundo);
					    cmd.getParameter(5).getValue().SetAsInt32(milesimo);
					    
					    getConnection().execute(cmd);
					    
					    // The result slot is 6, after the six inputs; this number must change
					    // whenever an input is added or removed.
					    return (TJSONObject)cmd.getParameter(6).getValue().GetAsJSONValue();
					  }
					  
					  /**
					   * Cached on the first call, like the other metadata builders. There is one
					   * input and then the unnamed result entry.
					   */
					  private DSRESTParameterMetaData[] get_TSM_AtualizaTransportadoraJSON_Metadata() {
						    if(TSM_AtualizaTransportadoraJSON_Metadata == null) {
						      TSM_AtualizaTransportadoraJSON_Metadata = new DSRESTParameterMetaData[] {
						        new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
						        new DSRESTParameterMetaData("", 4, 37, "TFDJSONDataSets")
						      };
						    }
						    return TSM_AtualizaTransportadoraJSON_Metadata;
						  }
						  
						  /**
						   * There is one input, so the result is in slot 1.
						   */
						  public TJSONObject AtualizaTransportadoraJSON(double Vendedor ) throws DBXException {
						    DSRESTCommand cmd = getConnection().CreateCommand();
						    cmd.setRequestType(DSHTTPRequestType.GET);
						    cmd.setText("TSM.AtualizaTransportadoraJSON");
						    
						    cmd.prepare( get_TSM_AtualizaTransportadoraJSON_Metadata() );
						    
						    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
						    
						    getConnection().execute(cmd);
						    
						    return (TJSONObject)cmd.getParameter(1).getValue().GetAsJSONValue();
						  }
						  
						  /**
						   * There are two inputs, followed by the unnamed result entry in position
						   * 2.
						   */
						  private DSRESTParameterMetaData[] get_TSM_AtualizaDocumentosJSON_Metadata() {
							    if(TSM_AtualizaDocumentosJSON_Metadata == null) {
							      TSM_AtualizaDocumentosJSON_Metadata = new DSRESTParameterMetaData[] {
							        new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
							        new DSRESTParameterMetaData("VendedorOuCliente", 1, 26, "string"),
							        new DSRESTParameterMetaData("", 4, 37, "TFDJSONDataSets")
							      };
							    }
							    return TSM_AtualizaDocumentosJSON_Metadata;
							  }
							  
							  /**
							   * Same shape as AtualizaClienteJSON: the seller number and the
							   * selector string go in, and the object comes back from slot 2.
							   */
							  public TJSONObject AtualizaDocumentosJSON(double Vendedor ,String VendedorOuCliente) throws DBXException {
							    DSRESTCommand cmd = getConnection().CreateCommand();
							    cmd.setRequestType(DSHTTPRequestType.GET);
							    cmd.setText("TSM.AtualizaDocumentosJSON");
							    
							    cmd.prepare( get_TSM_AtualizaDocumentosJSON_Metadata() );
							    
							    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
							    cmd.getParameter(1).getValue().SetAsString(VendedorOuCliente);
							    
							    getConnection().execute(cmd);
							    
							    return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
							  }
							  
							  /**
							   * One input and the result entry; cached after the first call.
							   */
							  private DSRESTParameterMetaData[] get_TSM_AtualizaDescontoAvJSON_Metadata() {
								    if(TSM_AtualizaDescontoAvJSON_Metadata == null) {
								      TSM_AtualizaDescontoAvJSON_Metadata = new DSRESTParameterMetaData[] {
								        new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
								        new DSRESTParameterMetaData("", 4, 37, "TFDJSONDataSets")
								      };
								    }
								    return TSM_AtualizaDescontoAvJSON_Metadata;
								  }
								  
								  /**
								   * The result is read from slot 1, directly after the single
								   * seller input.
								   */
								  public TJSONObject AtualizaDescontoAvJSON(double Vendedor ) throws DBXException {
								    DSRESTCommand cmd = getConnection().CreateCommand();
								    cmd.setRequestType(DSHTTPRequestType.GET);
								    cmd.setText("TSM.AtualizaDescontoAvJSON");
								    
								    cmd.prepare( get_TSM_AtualizaDescontoAvJSON_Metadata() );
								    
								    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
								    
								    getConnection().execute(cmd);
								    
								    return (TJSONObject)cmd.getParameter(1).getValue().GetAsJSONValue();
								  }
								  
								  /**
								   * The Tipo string is the second entry, so it is bound to slot 1
								   * and the result moves to slot 2.
								   */
								  private DSRESTParameterMetaData[] get_TSM_AtualizaHistoricoPedidosJSON_Metadata() {
									    if(TSM_AtualizaHistoricoPedidosJSON_Metadata == null) {
									      TSM_AtualizaHistoricoPedidosJSON_Metadata = new DSRESTParameterMetaData[] {
									        new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
									        new DSRESTParameterMetaData("Tipo", 1, 26, "string"),
									        new DSRESTParameterMetaData("", 4, 37, "TFDJSONDataSets")
									      };
									    }
									    return TSM_AtualizaHistoricoPedidosJSON_Metadata;
									  }
									  
									  /**
									   * Tipo is passed as given; empty or null handling depends on
									   * SetAsString and on the server.
									   */
									  public TJSONObject AtualizaHistoricoPedidosJSON(double Vendedor ,String Tipo) throws DBXException {
									    DSRESTCommand cmd = getConnection().CreateCommand();
									    cmd.setRequestType(DSHTTPRequestType.GET);
									    cmd.setText("TSM.AtualizaHistoricoPedidosJSON");
									    
									    cmd.prepare( get_TSM_AtualizaHistoricoPedidosJSON_Metadata() );
									    
									    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
									    cmd.getParameter(1).getValue().SetAsString(Tipo);
									    
									    getConnection().execute(cmd);
									    
									    return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
									  }
									  
									  /**
									   * Same layout as the order-history metadata: seller, Tipo,
									   * then the result entry.
									   */
									  private DSRESTParameterMetaData[] get_TSM_AtualizaVendasJSON_Metadata() {
										    if(TSM_AtualizaVendasJSON_Metadata == null) {
										      TSM_AtualizaVendasJSON_Metadata = new DSRESTParameterMetaData[] {
										        new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
										        new DSRESTParameterMetaData("Tipo", 1, 26, "string"),
										        new DSRESTParameterMetaData("", 4, 37, "TFDJSONDataSets")
										      };
										    }
										    return TSM_AtualizaVendasJSON_Metadata;
										  }
										  
										  /**
										   * The result is read from slot 2, after seller and Tipo.
										   */
										  public TJSONObject AtualizaVendasJSON(double Vendedor ,String Tipo) throws DBXException {
										    DSRESTCommand cmd = getConnection().CreateCommand();
										    cmd.setRequestType(DSHTTPRequestType.GET);
										    cmd.setText("TSM.AtualizaVendasJSON");
										    
										    cmd.prepare( get_TSM_AtualizaVendasJSON_Metadata() );
										    
										    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
										    cmd.getParameter(1).getValue().SetAsString(Tipo);
										    
										    getConnection().execute(cmd);
										    
										    return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
										  }
										  
										  /**
										   * One input and the result entry; reused after the first
										   * call.
										   */
										  private DSRESTParameterMetaData[] get_TSM_AtualizaPrazoJSON_Metadata() {
											    if(TSM_AtualizaPrazoJSON_Metadata == null) {
											      TSM_AtualizaPrazoJSON_Metadata = new DSRESTParameterMetaData[] {
											        new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
											        new DSRESTParameterMetaData("", 4, 37, "TFDJSONDataSets")
											      };
											    }
											    return TSM_AtualizaPrazoJSON_Metadata;
											  }
											  
											  /**
											   * The result is in slot 1.
											   */
											  public TJSONObject AtualizaPrazoJSON(double Vendedor ) throws DBXException {
											    DSRESTCommand cmd = getConnection().CreateCommand();
											    cmd.setRequestType(DSHTTPRequestType.GET);
											    cmd.setText("TSM.AtualizaPrazoJSON");
											    
											    cmd.prepare( get_TSM_AtualizaPrazoJSON_Metadata() );
											    
											    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
											    
											    getConnection().execute(cmd);
											    
											    return (TJSONObject)cmd.getParameter(1).getValue().GetAsJSONValue();
											  }
											  
											  /**
											   * One input and the result entry; reused after the
											   * first call.
											   */
											  private DSRESTParameterMetaData[] get_TSM_AtualizaCodigoFatJSON_Metadata() {
												    if(TSM_AtualizaCodigoFatJSON_Metadata == null) {
												      TSM_AtualizaCodigoFatJSON_Metadata = new DSRESTParameterMetaData[] {
												        new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
												        new DSRESTParameterMetaData("", 4, 37, "TFDJSONDataSets")
												      };
												    }
												    return TSM_AtualizaCodigoFatJSON_Metadata;
												  }
												  
												  /**
												   * The result is in slot 1, after the single seller
												   * input.
												   */
												  public TJSONObject AtualizaCodigoFatJSON(double Vendedor ) throws DBXException {
												    DSRESTCommand cmd = getConnection().CreateCommand();
												    cmd.setRequestType(DSHTTPRequestType.GET);
												    cmd.setText("TSM.AtualizaCodigoFatJSON");
												    
												    cmd.prepare( get_TSM_AtualizaCodigoFatJSON_Metadata() );
												    
												    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
												    
												    getConnection().execute(cmd);
												    
												    return (TJSONObject)cmd.getParameter(1).getValue().GetAsJSONValue();
												  }
												  
												  /**
												   * One input and the result entry; reused after the
												   * first call.
												   */
												  private DSRESTParameterMetaData[] get_TSM_AtualizaPrevisaoEntregaJSON_Metadata() {
													    if(TSM_AtualizaPrevisaoEntregaJSON_Metadata == null) {
													      TSM_AtualizaPrevisaoEntregaJSON_Metadata = new DSRESTParameterMetaData[] {
													        new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
													        new DSRESTParameterMetaData("", 4, 37, "TFDJSONDataSets")
													      };
													    }
													    return TSM_AtualizaPrevisaoEntregaJSON_Metadata;
													  }
													  
													  /**
													   * The result is in slot 1.
													   */
													  public TJSONObject AtualizaPrevisaoEntregaJSON(double Vendedor ) throws DBXException {
													    DSRESTCommand cmd = getConnection().CreateCommand();
													    cmd.setRequestType(DSHTTPRequestType.GET);
													    cmd.setText("TSM.AtualizaPrevisaoEntregaJSON");
													    
													    cmd.prepare( get_TSM_AtualizaPrevisaoEntregaJSON_Metadata() );
													    
													    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
													    
													    getConnection().execute(cmd);
													    
													    return (TJSONObject)cmd.getParameter(1).getValue().GetAsJSONValue();
													  }
													  
													  /**
													   * One input and the result entry; reused after the
													   * first call.
													   */
													  private DSRESTParameterMetaData[] get_TSM_AtualizaAvisosJSON_Metadata() {
														    if(TSM_AtualizaAvisosJSON_Metadata == null) {
														      TSM_AtualizaAvisosJSON_Metadata = new DSRESTParameterMetaData[] {
														        new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
														        new DSRESTParameterMetaData("", 4, 37, "TFDJSONDataSets")
														      };
														    }
														    return TSM_AtualizaAvisosJSON_Metadata;
														  }
														  
														  /**
														   * The result is in slot 1.
														   */
														  public TJSONObject AtualizaAvisosJSON(double Vendedor ) throws DBXException {
														    DSRESTCommand cmd = getConnection().CreateCommand();
														    cmd.setRequestType(DSHTTPRequestType.GET);
														    cmd.setText("TSM.AtualizaAvisosJSON");
														    
														    cmd.prepare( get_TSM_AtualizaAvisosJSON_Metadata() );
														    
														    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
														    
														    getConnection().execute(cmd);
														    
														    return (TJSONObject)cmd.getParameter(1).getValue().GetAsJSONValue();
														  }
														  
														  /**
														   * The first input is named Codigo here, not
														   * Vendedor, but it is still sent as a Double in slot
														   * 0.
														   */
														  private DSRESTParameterMetaData[] get_TSM_AtualizaEmpresaJSON_Metadata() {
															    if(TSM_AtualizaEmpresaJSON_Metadata == null) {
															      TSM_AtualizaEmpresaJSON_Metadata = new DSRESTParameterMetaData[] {
															        new DSRESTParameterMetaData("Codigo", 1, 7, "Double"),
															        new DSRESTParameterMetaData("VendedorOuCliente", 1, 26, "string"),
															        new DSRESTParameterMetaData("", 4, 37, "TFDJSONDataSets")
															      };
															    }
															    return TSM_AtualizaEmpresaJSON_Metadata;
															  }
															  
															  /**
															   * The Codigo number and the selector string go in,
															   * and the object comes back from slot 2.
															   */
															  public TJSONObject AtualizaEmpresaJSON(double Codigo ,String VendedorOuCliente) throws DBXException {
															    DSRESTCommand cmd = getConnection().CreateCommand();
															    cmd.setRequestType(DSHTTPRequestType.GET);
															    cmd.setText("TSM.AtualizaEmpresaJSON");
															    
															    cmd.prepare( get_TSM_AtualizaEmpresaJSON_Metadata() );
															    
															    cmd.getParameter(0).getValue().SetAsDouble(Codigo);
															    cmd.getParameter(1).getValue().SetAsString(VendedorOuCliente);
															    
															    getConnection().execute(cmd);
															    
															    return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
															  }
															  
															  /**
															   * One input and the result entry; reused after the
															   * first call.
															   */
															  private DSRESTParameterMetaData[] get_TSM_AtualizaCodigoOriginalJSON_Metadata() {
																    if(TSM_AtualizaCodigoOriginalJSON_Metadata == null) {
																      TSM_AtualizaCodigoOriginalJSON_Metadata = new DSRESTParameterMetaData[] {
																        new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
																        new DSRESTParameterMetaData("", 4, 37, "TFDJSONDataSets")
																      };
																    }
																    return TSM_AtualizaCodigoOriginalJSON_Metadata;
																  }
																  
																  /**
																   * The result is in slot 1.
																   */
																  public TJSONObject AtualizaCodigoOriginalJSON(double Vendedor ) throws DBXException {
																    DSRESTCommand cmd = getConnection().CreateCommand();
																    cmd.setRequestType(DSHTTPRequestType.GET);
																    cmd.setText("TSM.AtualizaCodigoOriginalJSON");
																    
																    cmd.prepare( get_TSM_AtualizaCodigoOriginalJSON_Metadata() );
																    
																    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
																    
																    getConnection().execute(cmd);
																    
																    return (TJSONObject)cmd.getParameter(1).getValue().GetAsJSONValue();
																  }
																  
																  /**
																   * Seller, Tipo, then the result entry, in that
																   * order.
																   */
																  private DSRESTParameterMetaData[] get_TSM_AtualizaEstadoJSON_Metadata() {
																	    if(TSM_AtualizaEstadoJSON_Metadata == null) {
																	      TSM_AtualizaEstadoJSON_Metadata = new DSRESTParameterMetaData[] {
																	        new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
																	        new DSRESTParameterMetaData("Tipo", 1, 26, "string"),
																	        new DSRESTParameterMetaData("", 4, 37, "TFDJSONDataSets")
																	      };
																	    }
																	    return TSM_AtualizaEstadoJSON_Metadata;
																	  }
																	  
																	  /**
																	   * The result is read from slot 2, after seller and
																	   * Tipo.
																	   */
																	  public TJSONObject AtualizaEstadoJSON(double Vendedor ,String Tipo) throws DBXException {
																	    DSRESTCommand cmd = getConnection().CreateCommand();
																	    cmd.setRequestType(DSHTTPRequestType.GET);
																	    cmd.setText("TSM.AtualizaEstadoJSON");
																	    
																	    cmd.prepare( get_TSM_AtualizaEstadoJSON_Metadata() );
																	    
																	    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
																	    cmd.getParameter(1).getValue().SetAsString(Tipo);
																	    
																	    getConnection().execute(cmd);
																	    
																	    return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
																	  }
																	  
																	  /**
																	   * One input and the result entry; reused after the
																	   * first call.
																	   */
																	  private DSRESTParameterMetaData[] get_TSM_AtualizaFornecedorJSON_Metadata() {
																		    if(TSM_AtualizaFornecedorJSON_Metadata == null) {
																		      TSM_AtualizaFornecedorJSON_Metadata = new DSRESTParameterMetaData[] {
																		        new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
																		        new DSRESTParameterMetaData("", 4, 37, "TFDJSONDataSets")
																		      };
																		    }
																		    return TSM_AtualizaFornecedorJSON_Metadata;
																		  }
																		  
																		  /**
																		   * The result is in slot 1.
																		   */
																		  public TJSONObject AtualizaFornecedorJSON(double Vendedor ) throws DBXException {
																		    DSRESTCommand cmd = getConnection().CreateCommand();
																		    cmd.setRequestType(DSHTTPRequestType.GET);
																		    cmd.setText("TSM.AtualizaFornecedorJSON");
																		    
																		    cmd.prepare( get_TSM_AtualizaFornecedorJSON_Metadata() );
																		    
																		    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
																		    
																		    getConnection().execute(cmd);
																		    
																		    return (TJSONObject)cmd.getParameter(1).getValue().GetAsJSONValue();
																		  }
										  

		    /**
		     * Each of these fields stays null until its builder first runs, then holds that
		     * builder's array for the life of the instance. The builders check for null without
		     * any locking.
		     */
		    private DSRESTParameterMetaData[] TSM_AtualizaTransportadoraJSON_Metadata;
			  private DSRESTParameterMetaData[] TSM_AtualizaConcorrenteJSON_Metadata;
			  private DSRESTParameterMetaData[] TSM_AtualizaItensConcorrenteJSON_Metadata;
			  private DSRESTParameterMetaData[] TSM_AtualizaDocumentosJSON_Metadata;
			  private DSRESTParameterMetaData[] TSM_AtualizaDescontoAvJSON_Metadata;
			  private DSRESTParameterMetaData[] TSM_AtualizaHistoricoPedidosJSON_Metadata;
			  private DSRESTParameterMetaData[] TSM_AtualizaVendasJSON_Metadata;
			  private DSRESTParameterMetaData[] TSM_AtualizaPrazoJSON_Metadata;
			  private DSRESTParameterMetaData[] TSM_AtualizaCodigoFatJSON_Metadata;
			  private DSRESTParameterMetaData[] TSM_AtualizaPrevisaoEntregaJSON_Metadata;
			  private DSRESTParameterMetaData[] TSM_AtualizaAvisosJSON_Metadata;
			  private DSRESTParameterMetaData[] TSM_AtualizaEmpresaJSON_Metadata;
			  private DSRESTParameterMetaData[] TSM_AtualizaCodigoOriginalJSON_Metadata;
			  private DSRESTParameterMetaData[] TSM_AtualizaEstadoJSON_Metadata;
			  private DSRESTParameterMetaData[] TSM_AtualizaFornecedorJSON_Metadata;
		  }

}
