/*
 * Edits one item of an order kept in the local database: a product code, a quantity and two rows
 * of seven percentage discounts, shown with the product's price, stock, supplier and image. The
 * _idProduto extra picks the mode: above zero loads an existing item, zero starts a new one. Text
 * watchers on the code, quantity and discount fields mark the item as changed and call
 * CalculaPrecoLiquido, which splits quantity and price between the NF and OS parts by the codfat
 * extra and fills the shared fields quantidadenf, quantidadeos, valornf, valoros and valorliquido.
 * SalvaItem checks the product, quantity and discounts, rounds the quantity to the package size
 * and writes those shared fields, and TotalizaPedido rewrites the order total after every save or
 * delete. Only orders whose status extra is "Digitado" can be changed, and "Transmitido" makes the
 * screen read-only.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnLongClickListener;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import br.seldalor.mobile.adapters.DBAdapterEmpresa;
import br.seldalor.mobile.adapters.DBAdapterEstados;
import br.seldalor.mobile.adapters.DBAdapterItensPedidos;
import br.seldalor.mobile.adapters.DBAdapterPedidos;
import br.seldalor.mobile.adapters.DBAdapterProdutos;
import br.seldalor.mobile.classedados.Empresa;
import br.seldalor.mobile.classedados.Estados;
import br.seldalor.mobile.classedados.ItensPedidos;
import br.seldalor.mobile.classedados.Produtos;
import br.seldalor.mobile.configuracoes.Configuracoes;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Screen for a single order item. It reads its context (order number, state, status, codfat and
 * default discount arrays) from the launching intent at each use instead of keeping copies in
 * fields.
 */
public class ItemPedido extends Activity {
	public ImageButton btVoltar, btSalvarItem, btExcluirItem, btAvisos;
	/**
	 * Each discount array holds seven fields, one per discount slot; the NF row and the OS row are
	 * filled and read by the same index.
	 */
	public EditText edCodigoProduto, edQuantidade, edDescontoNF[], edDescontoOS[];
	public TextView tvDescontoMaximo, tvPrevisao, tvDescricaoProduto, tvValorBruto, tvValorLiquido, tvValorItem, tvValorPedido,
	tvTotalItens, tvEstoque, tvUnidade, tvFornecedor;
	public ImageView ivBusca, ivProduto;
	public CheckBox cbDescontos;
	/**
	 * inserindo is true for a new item and turns on the duplicate check in CarregaProduto;
	 * salvaritem is true while the item has unsaved changes and lets CarregaProduto reload the
	 * default discounts.
	 */
	public boolean inserindo, salvaritem;
	/**
	 * Image file name passed to the enlarged image screen; it is the placeholder
	 * "fundo_produto.jpg" whenever no product is loaded.
	 */
	public String NomeImagem;
	/**
	 * When true, CarregaProduto fills the discounts from the product's maximum discounts instead
	 * of its standard ones.
	 */
	public boolean descontomaximo;
	/**
	 * embalagem is set by CarregaProduto and used by SalvaItem to round the quantity; the other
	 * five are written by CalculaPrecoLiquido and saved as they stand by SalvaItem.
	 */
	public Double embalagem, quantidadenf, quantidadeos, valornf, valoros, valorliquido;

	/**
	 * Attached to the code and quantity fields: any edit swaps the delete button for the save
	 * button, marks the item as changed and recomputes the prices.
	 */
	private TextWatcher HabilitaSalvar_Change_ed = new TextWatcher() {  
		public void onTextChanged(CharSequence s, int start,int before, int count){}  
		public void beforeTextChanged(CharSequence s, int start,int count, int after){}  
		public void afterTextChanged(Editable s) {  
			btExcluirItem.setVisibility(View.GONE);
			btSalvarItem.setVisibility(View.VISIBLE);
			salvaritem = true;
			CalculaPrecoLiquido();
		}  
	};

	/**
	 * Attached to all fourteen discount fields: an edit marks the item as changed and recomputes
	 * the prices only when the discounts pass ValidaDescontos.
	 */
	private TextWatcher ValidaDescontos_Change = new TextWatcher() {
		public void onTextChanged(CharSequence s, int start,int before, int count){}  
		public void beforeTextChanged(CharSequence s, int start,int count, int after){}  
		public void afterTextChanged(Editable s) {  
			btExcluirItem.setVisibility(View.GONE);
			btSalvarItem.setVisibility(View.VISIBLE);
			salvaritem = true;
			// The discounts are validated only when there is a product code. An empty field is
			// left alone here, because parsing it would throw. A field holding only the decimal
			// point typed first gets a leading zero, as "." cannot be parsed either; the change
			// runs this watcher again, which validates "0.".
			if(s.toString().equals("."))
				s.insert(0, "0");
			else if((s.length() > 0) && (!edCodigoProduto.getText().toString().equals("")))
				if(ValidaDescontos())
					CalculaPrecoLiquido();
		}  
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView t = (TextView)findViewById(android.R.id.title);
		t.setGravity(Gravity.CENTER_HORIZONTAL);
		setContentView(R.layout.itempedido);
		
		btVoltar = (ImageButton)findViewById(R.id.btVoltar);  		
		btSalvarItem = (ImageButton)findViewById(R.id.btSalvarItem);
		btExcluirItem = (ImageButton)findViewById(R.id.btExcluirItem);
		btAvisos = (ImageButton)findViewById(R.id.btAvisos);
		edCodigoProduto = (EditText)findViewById(R.id.edCodigoProduto);
		// setRawInputType changes only the keyboard that is shown, so text set from code is not
		// limited to digits.
		edCodigoProduto.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
		// A code passed in by the caller is uppercased with the Brazilian Portuguese locale, the
		// same way every product lookup in this screen uppercases it.
		if (getIntent().getStringExtra("CodigoProduto") != null)
			edCodigoProduto.setText(getIntent().getStringExtra("CodigoProduto").toUpperCase(new Locale("pt","BR")));
		tvDescricaoProduto = (TextView)findViewById(R.id.tvDescricaoProduto);
		tvDescricaoProduto.setText("");
		edQuantidade = (EditText)findViewById(R.id.edQuantidade);
		// A new item starts with quantity 1 until a product loads its package quantity.
		edQuantidade.setText("1");
		tvDescontoMaximo = (TextView)findViewById(R.id.tvDescontoMaximo);
		tvValorBruto = (TextView)findViewById(R.id.tvValorBruto);
		tvValorLiquido = (TextView)findViewById(R.id.tvValorLiquido);
		tvValorItem = (TextView)findViewById(R.id.tvValorItem);
		tvValorPedido = (TextView)findViewById(R.id.tvValorPedido);
		tvTotalItens = (TextView)findViewById(R.id.tvTotalItens);
		tvEstoque = (TextView)findViewById(R.id.tvEstoque);
		tvUnidade = (TextView)findViewById(R.id.tvUnidade);
		tvFornecedor = (TextView)findViewById(R.id.tvFornecedor);
		ivBusca = (ImageView)findViewById(R.id.ivBusca);
		ivProduto = (ImageView)findViewById(R.id.ivProduto);
		tvPrevisao = (TextView)findViewById(R.id.tvPrevisao);
		tvPrevisao.setText("");
		cbDescontos = (CheckBox)findViewById(R.id.cbDescontos);
		// The first and last fields of each row are disabled, so only code fills them: slot 0 from
		// the product's first discount and slot 6 from the descontoav extra or the discount
		// arrays.
		edDescontoNF = new EditText[7];
		edDescontoNF[0] = (EditText)findViewById(R.id.edDesconto01NF);
		edDescontoNF[0].setEnabled(false);
		edDescontoNF[1] = (EditText)findViewById(R.id.edDesconto02NF);
		edDescontoNF[2] = (EditText)findViewById(R.id.edDesconto03NF);
		edDescontoNF[3] = (EditText)findViewById(R.id.edDesconto04NF);
		edDescontoNF[4] = (EditText)findViewById(R.id.edDesconto05NF);
		edDescontoNF[5] = (EditText)findViewById(R.id.edDesconto06NF);
		edDescontoNF[6] = (EditText)findViewById(R.id.edDesconto07NF);
		edDescontoNF[6].setEnabled(false);
		edDescontoOS = new EditText[7];
		edDescontoOS[0] = (EditText)findViewById(R.id.edDesconto01OS);
		edDescontoOS[0].setEnabled(false);
		edDescontoOS[1] = (EditText)findViewById(R.id.edDesconto02OS);
		edDescontoOS[2] = (EditText)findViewById(R.id.edDesconto03OS);
		edDescontoOS[3] = (EditText)findViewById(R.id.edDesconto04OS);
		edDescontoOS[4] = (EditText)findViewById(R.id.edDesconto05OS);
		edDescontoOS[5] = (EditText)findViewById(R.id.edDesconto06OS);
		edDescontoOS[6] = (EditText)findViewById(R.id.edDesconto07OS);
		edDescontoOS[6].setEnabled(false);

		// Edit mode. The _idProduto extra holds the item row's _id, which CarregaItemPedido
		// queries. The load runs before the watchers are attached further down, so filling the
		// fields does not mark the item as changed. inserindo is still at its default false during
		// the load, so CarregaProduto does not report the item itself as a duplicate. The product
		// code is then locked.
		if(getIntent().getIntExtra("_idProduto", 0) > 0){
			CarregaItemPedido(getIntent().getIntExtra("_idProduto", 0));
			btSalvarItem.setVisibility(View.GONE);
			btExcluirItem.setVisibility(View.VISIBLE);
			salvaritem = false;
			edQuantidade.requestFocus();
			edCodigoProduto.setEnabled(false);
			inserindo = false;
		}else{
			// Insert mode starts with the item marked as changed, an empty product area and the
			// placeholder image, and shows the current order totals.
			inserindo = true;
			btSalvarItem.setVisibility(View.VISIBLE);
			btExcluirItem.setVisibility(View.GONE);
			salvaritem = true;
			tvEstoque.setText("");
			tvUnidade.setText("");
			tvFornecedor.setText("");
			NomeImagem = "fundo_produto.jpg";
			Funcoes.CarregaImagemArquivo(Configuracoes.pastaimagens,"fundo_produto.jpg",ivProduto);
			TotalizaPedido();
		}
		
		// Leaving a filled code field loads the product with an error message, a discount reload
		// and the package quantity.
		edCodigoProduto.setOnFocusChangeListener(new OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus){
					if(!edCodigoProduto.getText().toString().equals(""))
						CarregaProduto(true,false,true,true);
				}
			}
		});

		edCodigoProduto.addTextChangedListener(HabilitaSalvar_Change_ed);
		edQuantidade.addTextChangedListener(HabilitaSalvar_Change_ed);

		// One watcher instance serves all fourteen discount fields; CarregaProduto removes and
		// reattaches it by this same reference.
		for (int i = 0;i <= 6;i++){
			edDescontoNF[i].addTextChangedListener(ValidaDescontos_Change);  
			edDescontoOS[i].addTextChangedListener(ValidaDescontos_Change);  
		}
		
		btVoltar.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		btSalvarItem.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SalvaItem();
			}
		});
		
		btExcluirItem.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ExcluirItem();
			}
		});
		
		// If the typed code already loads a valid product, the search does nothing more. Otherwise
		// it clears the description and opens ConsultaProduto with request code 1 and the order's
		// state, and onActivityResult takes the chosen code.
		ivBusca.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if((edCodigoProduto.getText().toString().equals("")) || (CarregaProduto(false,false,true,true) == false)) {
					tvDescricaoProduto.setText("");
					Intent intent = new Intent(ItemPedido.this,ConsultaProduto.class);
					Bundle params = new Bundle();
					params.putString("retornar","retornar");
					params.putString("estado",getIntent().getStringExtra("estado"));
					intent.putExtras(params);
					startActivityForResult(intent,1);
				}	
			}
		});
		
		// A notice can be recorded only for a code that CarregaProduto accepts. Here it shows no
		// message of its own and does not reload the discounts, and the historico extra is passed
		// along with the code.
		btAvisos.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Boolean permiteinserir = true;
				
				if (CarregaProduto(false,false,false,true) == false){
					Funcoes.Mensagem("Erro", "Código de produto inválido.", ItemPedido.this);
					permiteinserir = false;
				}
				
				if (permiteinserir){
					Funcoes.InsereAvisoProduto(ItemPedido.this, edCodigoProduto.getText().toString(), getIntent().getStringExtra("historico"));
				}
			}
		});

		// The screen always opens using the standard discounts; a long press on the product image
		// switches to the maximum ones.
		tvDescontoMaximo.setVisibility(View.GONE);
		descontomaximo = false;  
		
		// long press toggles between the standard and the maximum discounts
		ivProduto.setOnLongClickListener(new OnLongClickListener() {
			public boolean onLongClick(View v) {
				if (descontomaximo == true){
					tvDescontoMaximo.setVisibility(View.GONE);
					descontomaximo = false;
				}else {
					tvDescontoMaximo.setVisibility(View.VISIBLE);
					descontomaximo = true;
				}
				// Returning true consumes the long press, so the click listener does not run after it.
				return true;
			}
        });        
		
		// A short click opens the current image enlarged, which is the placeholder when no product
		// is loaded.
		ivProduto.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(ItemPedido.this,ImagemAmpliada.class);
				i.putExtra("NomeImagem",NomeImagem);
				startActivity(i);
			}
		});

		// The status extra must be present, since equals is called on it directly. A transmitted
		// order hides both buttons, disables every input including the search and keeps the soft
		// keyboard hidden.
		if(getIntent().getStringExtra("status").equals("Transmitido")){
			btSalvarItem.setVisibility(View.GONE);
			btExcluirItem.setVisibility(View.GONE);
			edCodigoProduto.setEnabled(false);
			edQuantidade.setEnabled(false);
			ivBusca.setEnabled(false);
			for (int i = 0;i <= 6;i++){
				edDescontoNF[i].setEnabled(false);
				edDescontoOS[i].setEnabled(false);
			}
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|
			WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}
	}

	/**
	 * Only results from the product search (request code 1) are used, and never for a transmitted
	 * order. The chosen code arrives in the "codigoproduto" extra; the product is loaded without a
	 * message, and focus moves to the quantity with the keyboard shown.
	 */
	@Override
	protected void onActivityResult(int codigo, int resultado, Intent i) {
		if ((codigo == 1) && (!getIntent().getStringExtra("status").equals("Transmitido"))){
			Bundle extras = null;		
			if (i != null)
				extras = i.getExtras();
			if (extras != null) {
				String retorno = extras.getString("codigoproduto");
				edCodigoProduto.setText(retorno.toUpperCase(new Locale("pt","BR")));
				CarregaProduto(false,false,true,true);
				edQuantidade.requestFocus();
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
			}
		}
	}	
		
	/**
	 * Deleting is allowed only for "Digitado" orders and asks for confirmation first. On "Sim" the
	 * item row is removed, and TotalizaPedido runs before finish so the order's stored total no
	 * longer includes the item.
	 */
	public void ExcluirItem(){
		if(getIntent().getStringExtra("status").equals("Digitado")){
			AlertDialog.Builder dialogo = new AlertDialog.Builder(ItemPedido.this);
			dialogo.setTitle("Confirmação");
			dialogo.setIcon(R.drawable.iconeaplicacao);
			dialogo.setMessage("Deseja realmente excluir o item do pedido?");
			dialogo.setPositiveButton("Sim",new DialogInterface.OnClickListener(
			) {
				public void onClick(DialogInterface dialog,int which) {
					DBAdapterItensPedidos dsItensPedido = new DBAdapterItensPedidos(ItemPedido.this);
					dsItensPedido.open();
					dsItensPedido.EliminaItemPedido(getIntent().getIntExtra("_idProduto", 0));
					dsItensPedido.close();
					TotalizaPedido();
					finish();
				}
			}
			);
			dialogo.setNegativeButton("Não",null);
			dialogo.show();
		}else
			Funcoes.Mensagem("Informação","Pedido já transmitido, não pode ser excluído.", ItemPedido.this);
	}
	
	/**
	 * A quantity is valid only when the field is not empty and its text parses as an integer above
	 * zero. The flags choose whether a failure moves focus to the field and whether it shows an
	 * error.
	 */
	public boolean ValidaQuantidade(boolean focus,boolean mensagem){
		boolean quantidadevalida;		
		if ((!edQuantidade.getText().toString().equals("")) && (Integer.parseInt(edQuantidade.getText().toString()) > 0))
			quantidadevalida = true;
		else {
			if (focus)
				edQuantidade.requestFocus();
			if (mensagem)
				Funcoes.Mensagem("Erro", "Quantidade digitada inválida.", this);
			quantidadevalida = false;
		}
		
		return quantidadevalida;
	}
	
	/**
	 * Saving runs only for "Digitado" orders and needs three checks to pass in turn: the product
	 * (with message and focus, but without reloading discounts), the quantity and the discounts.
	 * CarregaProduto also sets embalagem, which the rounding below depends on.
	 */
	public void SalvaItem() {
		if (getIntent().getStringExtra("status").equals("Digitado")){
			if(CarregaProduto(true,true,false,false)) 
				if (ValidaQuantidade(true,true))
					if(ValidaDescontos()){
				
						// rounds the quantity to a multiple of the package size
						if (embalagem > 1)
							if (Double.parseDouble(edQuantidade.getText().toString()) < embalagem)
								edQuantidade.setText(String.format(Locale.US, "%10.0f", embalagem).trim());
							else{
								// The remainder is the quantity modulo the package size, both
								// scaled by 1000, so resto/embalagem/1000 is the part of a package
								// left over. With package 12, quantity 30 gives 2 whole packages
								// and 6/12 = 0.5, which rounds up to 36; quantity 29 gives 5/12
								// and rounds down to 24. A quantity below one package, such as 5,
								// becomes 12.
								int embalagensinteiras = Funcoes.parteInteira(Double.parseDouble(edQuantidade.getText().toString())/embalagem);
								double resto = Funcoes.parteInteira(Double.parseDouble(edQuantidade.getText().toString())*1000)%(Funcoes.parteInteira(embalagem)*1000);
								if (resto/embalagem/1000 >= 0.5)
									edQuantidade.setText(String.format(Locale.US, "%10.0f", (embalagensinteiras*embalagem)+(embalagem)).trim());								
								else
									edQuantidade.setText(String.format(Locale.US, "%10.0f", (embalagensinteiras*embalagem)).trim());
							}    				
						// Empty discount fields become "00.00" so every Double.parseDouble in the
						// insert call below gets a number.
						for (int i = 0;i <= 6;i++){
							if(edDescontoNF[i].getText().toString().equals(""))
								edDescontoNF[i].setText("00.00");
							if(edDescontoOS[i].getText().toString().equals(""))
								edDescontoOS[i].setText("00.00");
						}
						DBAdapterItensPedidos dsItensPedidos = new DBAdapterItensPedidos(ItemPedido.this);
						dsItensPedidos.open();
						String Tipo;
						// Zero in _idProduto means the row is new; any other value is the _id of
						// the row being updated.
						if (getIntent().getIntExtra("_idProduto", 0) == 0)	
							Tipo = "Inserir";
						else
							Tipo = "Alterar";
						
						// The product is read again here only for the unit price stored on the
						// item: the promotional price when it is above zero, otherwise the list
						// price.
						DBAdapterProdutos dsprodutos = new DBAdapterProdutos(this);
						dsprodutos.open();
						Produtos produto = dsprodutos.getProduto("codigo = '" + edCodigoProduto.getText().toString().replace("'", "''") + "'",null);
						dsprodutos.close();
						
						// The NF/OS quantities, values and net price come from the last
						// CalculaPrecoLiquido run. Rewriting the quantity above fires the quantity
						// watcher, which recomputes them, so they match the rounded quantity.
						dsItensPedidos.insereAtualizaItensPedido(
								Tipo,
								getIntent().getIntExtra("_idProduto", 0),
								getIntent().getIntExtra("numeropedido", 0),
								edCodigoProduto.getText().toString().toUpperCase(new Locale("pt", "BR")),
								Double.parseDouble(edQuantidade.getText().toString()),
								produto.getPromocao() > 0 ? produto.getPromocao() : produto.getPreco(),
								quantidadenf,
								quantidadeos,
								valornf,
								valoros,
								valorliquido,
								Double.parseDouble(edDescontoNF[0].getText().toString()),
								Double.parseDouble(edDescontoNF[1].getText().toString()),
								Double.parseDouble(edDescontoNF[2].getText().toString()),
								Double.parseDouble(edDescontoNF[3].getText().toString()),
								Double.parseDouble(edDescontoNF[4].getText().toString()),
								Double.parseDouble(edDescontoNF[5].getText().toString()),
								Double.parseDouble(edDescontoNF[6].getText().toString()),
								0.0,
								0.0,
								0.0,
								Double.parseDouble(edDescontoOS[0].getText().toString()),
								Double.parseDouble(edDescontoOS[1].getText().toString()),
								Double.parseDouble(edDescontoOS[2].getText().toString()),
								Double.parseDouble(edDescontoOS[3].getText().toString()),
								Double.parseDouble(edDescontoOS[4].getText().toString()),
								Double.parseDouble(edDescontoOS[5].getText().toString()),
								Double.parseDouble(edDescontoOS[6].getText().toString()),
								0.0,
								0.0,
								0.0);														
						dsItensPedidos.close();
						// Recomputes and stores the order total, so it includes the saved item.
						TotalizaPedido();

						// After an insert the form is cleared for the next product. After an
						// update the screen returns to its unchanged state, showing delete instead
						// of save.
						if (Tipo.equals("Inserir")){
							LimpaCampos();
							edCodigoProduto.requestFocus();
						} else
						{
							btSalvarItem.setVisibility(View.GONE);
							btExcluirItem.setVisibility(View.VISIBLE);
							salvaritem = false;
						}
					}
		}else
			Funcoes.Mensagem("Informação","Pedido já transmitido, não pode ser alterado.", ItemPedido.this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Fills the form from a stored item row. The net and item values are rebuilt from the stored
	 * NF/OS quantities and values rather than recomputed from the discounts.
	 */
	public void CarregaItemPedido(int Codigo){
		DBAdapterItensPedidos dbitenspedido = new DBAdapterItensPedidos(this);
		dbitenspedido.open();
		ItensPedidos itenspedido = dbitenspedido.getItensPedido("_id = " + Codigo);
		edCodigoProduto.setText(itenspedido.getCodigoproduto());
		// The dots are stripped from the formatted quantity so the field holds plain digits that
		// Integer.parseInt can read in ValidaQuantidade and CalculaPrecoLiquido.
		edQuantidade.setText(Funcoes.FormataValor(itenspedido.getQuantidade(), 0).replace(".", ""));
		// "%05.2f" pads each discount to five characters, so 5 becomes "05.00", the same form the
		// fields use elsewhere.
		edDescontoNF[0].setText(String.format(Locale.US, "%05.2f", itenspedido.getDesconto01()));
        edDescontoNF[1].setText(String.format(Locale.US, "%05.2f", itenspedido.getDesconto02()));
        edDescontoNF[2].setText(String.format(Locale.US, "%05.2f", itenspedido.getDesconto03()));
        edDescontoNF[3].setText(String.format(Locale.US, "%05.2f", itenspedido.getDesconto04()));
        edDescontoNF[4].setText(String.format(Locale.US, "%05.2f", itenspedido.getDesconto05()));
        edDescontoNF[5].setText(String.format(Locale.US, "%05.2f", itenspedido.getDesconto06()));
        edDescontoNF[6].setText(String.format(Locale.US, "%05.2f", itenspedido.getDesconto07()));
        edDescontoOS[0].setText(String.format(Locale.US, "%05.2f", itenspedido.getDesconto11()));
        edDescontoOS[1].setText(String.format(Locale.US, "%05.2f", itenspedido.getDesconto12()));
        edDescontoOS[2].setText(String.format(Locale.US, "%05.2f", itenspedido.getDesconto13()));
        edDescontoOS[3].setText(String.format(Locale.US, "%05.2f", itenspedido.getDesconto14()));
        edDescontoOS[4].setText(String.format(Locale.US, "%05.2f", itenspedido.getDesconto15()));
        edDescontoOS[5].setText(String.format(Locale.US, "%05.2f", itenspedido.getDesconto16()));
        edDescontoOS[6].setText(String.format(Locale.US, "%05.2f", itenspedido.getDesconto17()));
        tvValorBruto.setText(Funcoes.FormataValor(itenspedido.getValorunitario(),2));
		// The net unit price is a weighted average over both parts: 6 units at 10.00 as NF plus 4
		// at 9.00 as OS give 96.00 / 10 = 9.60. The stored quantity must not be zero.
		tvValorLiquido.setText(Funcoes.FormataValor((itenspedido.getQuantidadenf() * itenspedido.getValornf() + itenspedido.getQuantidadeos() * itenspedido.getValoros()) / itenspedido.getQuantidade(), 4));
		tvValorItem.setText(Funcoes.FormataMoeda(itenspedido.getQuantidadenf() * itenspedido.getValornf() + itenspedido.getQuantidadeos() * itenspedido.getValoros()));
		dbitenspedido.close();
		// CarregaEmbalagem is true here, but the package quantity is written only while inserting,
		// so the loaded quantity is kept. desconto false keeps the stored discounts.
		CarregaProduto(false,false,false,true);
		TotalizaPedido();				
	}
	
	/**
	 * Looks up the typed code and returns whether the product can be sold on this item. The flags
	 * choose, in order: show error messages, move focus to the code on failure, reload the default
	 * discounts, and put the package size into the quantity of a new item. On success it fills the
	 * product display and sets embalagem and NomeImagem.
	 */
	public boolean CarregaProduto(boolean Mensagem, boolean focus, boolean desconto, boolean CarregaEmbalagem){
		boolean Valida = true;
		// Rewriting the code in upper case also fires the code watcher once it is attached, which
		// marks the item as changed and recomputes the prices.
		edCodigoProduto.setText(edCodigoProduto.getText().toString().toUpperCase(new Locale("pt","BR")));
		if (edCodigoProduto.getText().toString().equals("")){
			Valida = false;
			NomeImagem = "fundo_produto.jpg";
			Funcoes.CarregaImagemArquivo(Configuracoes.pastaimagens, "fundo_produto.jpg", ivProduto);
		} else{
			DBAdapterProdutos dsprodutos = new DBAdapterProdutos(this);
			dsprodutos.open();
			// The adapter returns a product whose description is "NENHUM PRODUTO CADASTRADO" when
			// the code is not found. That text is shown in the description before the check below
			// rejects it.
			Produtos produto = dsprodutos.getProduto("codigo = '" + edCodigoProduto.getText().toString().replace("'", "''") + "'",null);
			tvDescricaoProduto.setText(produto.getDescricao() + 
			(produto.getAplicacao().equals(produto.getDescricao())?"":" " + produto.getAplicacao()));
			if (produto.getDescricao().equals("NENHUM PRODUTO CADASTRADO"))
				Valida = false;
			// Each check runs only while the product is still valid, so the description shows the
			// first failing reason: not released, zero list and promotional price, or status "F"
			// with zero stock.
			if ((Valida == true) && (produto.getLiberado().toString().equals("N"))){
				Valida = false;
				tvDescricaoProduto.setText("PRODUTO NÃO LIBERADO PARA VENDA!");
			}
			if ((Valida == true) && (produto.getPreco()== 0.00) && (produto.getPromocao() == 0.00)){
				Valida = false;
				tvDescricaoProduto.setText("PRODUTO COM PREÇO DE VENDA ZERADO!");
			}
			if ((Valida == true) && (produto.getStatus().toString().equals("F")) && (produto.getEstoque() == 0.00)){
				Valida = false;
				tvDescricaoProduto.setText("PRODUTO FORA DE LINHA SEM ESTOQUE DISPONÍVEL!");
			}
			if (Valida == true){
		        DBAdapterEmpresa dsEmpresa = new DBAdapterEmpresa(this);
				dsEmpresa.open();
				Empresa empresa = dsEmpresa.getEmpresa("");
				dsEmpresa.close();
				// With the company flag "S", a product that has never had a delivery only gets a
				// toast warning and still counts as valid.
				if ((empresa.getTotalizaPedEntrega().toString().equals("S")) && (produto.getTeveEntrega().toString().equals("N")))
					Toast.makeText(this, "Produto sem nenhuma entrega efetuada!", Toast.LENGTH_LONG).show();
				tvValorBruto.setText(Funcoes.FormataValor(produto.getPromocao() > 0 ? produto.getPromocao():produto.getPreco(),2));
				tvEstoque.setText(produto.getInfoestoque());
				tvUnidade.setText(produto.getUnidade() + " / " + Funcoes.FormataValor(produto.getEmbalagem(),0));
				tvFornecedor.setText(produto.getFornecedor());
				Funcoes.CarregaImagemArquivo(Configuracoes.pastaimagens, produto.getImagem(), ivProduto);
				NomeImagem = produto.getImagem();
				embalagem = produto.getEmbalagem();
				tvPrevisao.setText(produto.getPrevisaoEntrega());
				// A new item may not repeat a product already on the same order. The adapter
				// returns an item whose code is "NENHUM ITEM CADASTRADO" when there is no match.
				// On a duplicate, both adapters are closed before the early return, and the
				// generic invalid-code message is skipped.
				if(inserindo){
					if(CarregaEmbalagem)
						edQuantidade.setText(Funcoes.FormataValor(produto.getEmbalagem(),0));
					DBAdapterItensPedidos dsitenspedidos = new DBAdapterItensPedidos(this);
					dsitenspedidos.open();
					ItensPedidos itenspedidos = dsitenspedidos.getItensPedido("(codigoproduto='" + edCodigoProduto.getText().toString().replace("'", "''") + "') and " +
							"(pedido="+getIntent().getIntExtra("numeropedido",0)+")");
					if(!itenspedidos.getCodigoproduto().equals("NENHUM ITEM CADASTRADO")){
						if(Mensagem)
							Funcoes.Mensagem("Erro", "Item já cadastrado nesse pedido!",ItemPedido.this);
						if(focus)
							edCodigoProduto.requestFocus();
						dsitenspedidos.close();
						dsprodutos.close();
						return false;
					}
					dsitenspedidos.close();
				}
				// Default discounts are reloaded only for an item with unsaved changes and only
				// when the caller asks, so a stored item's discounts are not overwritten when it
				// is opened.
				if((salvaritem)&&(desconto)){
					// The discount watcher is removed first, so the fourteen setText calls below
					// do not each run ValidaDescontos and the price calculation on a row that is
					// half filled.
					for (int i = 0;i <= 6;i++){
						edDescontoNF[i].removeTextChangedListener(ValidaDescontos_Change);				   				
						edDescontoOS[i].removeTextChangedListener(ValidaDescontos_Change);
					}
					
					for (int i = 0;i <= 6;i++){
						edDescontoNF[i].setText("00.00");
						edDescontoOS[i].setText("00.00");
					}
					// When checked, the discounts come from the product: slots 0 to 4 from its
					// standard or maximum discounts, slot 5 from the state's discount if the
					// product's state flag is "S", and slot 6 from the descontoav extra if its
					// DescontoAv flag is "S". The state row is looked up by the sigla in the
					// estado extra.
					if(cbDescontos.isChecked()){
						DBAdapterEstados dsestado = new DBAdapterEstados(this);
						dsestado.open();
						Estados estado = dsestado.getEstados("sigla='"+getIntent().getStringExtra("estado")+"'");
						dsestado.close();
						edDescontoNF[0].setText(String.format(Locale.US, "%05.2f",descontomaximo?produto.getDescontomx01():produto.getDesconto01()));
						edDescontoNF[1].setText(String.format(Locale.US, "%05.2f",descontomaximo?produto.getDescontomx02():produto.getDesconto02()));
						edDescontoNF[2].setText(String.format(Locale.US, "%05.2f",descontomaximo?produto.getDescontomx03():produto.getDesconto03()));
						edDescontoNF[3].setText(String.format(Locale.US, "%05.2f",descontomaximo?produto.getDescontomx04():produto.getDesconto04()));
						edDescontoNF[4].setText(String.format(Locale.US, "%05.2f",descontomaximo?produto.getDescontomx05():produto.getDesconto05()));
						edDescontoNF[5].setText(String.format(Locale.US, "%05.2f",produto.GetAdicionalEstado().equals("S")? estado.getDesconto():0.0));
						if(produto.getDescontoAv().equals("S"))
							edDescontoNF[6].setText(String.format(Locale.US, "%05.2f",getIntent().getDoubleExtra("descontoav",0.0)));
						else
							edDescontoNF[6].setText(String.format(Locale.US, "%05.2f",0.0));
						edDescontoOS[0].setText(String.format(Locale.US, "%05.2f",descontomaximo?produto.getDescontomx01():produto.getDesconto01()));
				        edDescontoOS[1].setText(String.format(Locale.US, "%05.2f",descontomaximo?produto.getDescontomx02():produto.getDesconto02()));
				        edDescontoOS[2].setText(String.format(Locale.US, "%05.2f",descontomaximo?produto.getDescontomx03():produto.getDesconto03()));
				        edDescontoOS[3].setText(String.format(Locale.US, "%05.2f",descontomaximo?produto.getDescontomx04():produto.getDesconto04()));
				        edDescontoOS[4].setText(String.format(Locale.US, "%05.2f",descontomaximo?produto.getDescontomx05():produto.getDesconto05()));
				        edDescontoOS[5].setText(String.format(Locale.US, "%05.2f",produto.GetAdicionalEstado().equals("S")? estado.getDesconto():0.0));
				        if(produto.getDescontoAv().equals("S"))
							edDescontoOS[6].setText(String.format(Locale.US, "%05.2f",getIntent().getDoubleExtra("descontoav",0.0)));
						else
							edDescontoOS[6].setText(String.format(Locale.US, "%05.2f",0.0));
					}else{
						// When unchecked, the discounts come from the intent: the "Pro" arrays for
						// a product with a promotional price, the plain arrays otherwise. Each
						// array must hold at least seven values.
						for (int i = 0;i <= 6;i++){
							if(produto.getPromocao() > 0){
								edDescontoNF[i].setText(String.format(Locale.US, "%05.2f",getIntent().getDoubleArrayExtra("DescontoNFPro")[i]));
								edDescontoOS[i].setText(String.format(Locale.US, "%05.2f",getIntent().getDoubleArrayExtra("DescontoOSPro")[i]));
							}else{
								edDescontoNF[i].setText(String.format(Locale.US, "%05.2f",getIntent().getDoubleArrayExtra("DescontoNF")[i]));
								edDescontoOS[i].setText(String.format(Locale.US, "%05.2f",getIntent().getDoubleArrayExtra("DescontoOS")[i]));
							}
						}
					}
					// Whatever the source, a product with DescontoAv "N" never keeps a discount in
					// slot 6.
					if(produto.getDescontoAv().equals("N")){
						edDescontoNF[6].setText(String.format(Locale.US, "%05.2f",0.0));
						edDescontoOS[6].setText(String.format(Locale.US, "%05.2f",0.0));
					}
					
					// The prices are computed once with the complete discount set, and only then
					// is the watcher reattached.
					CalculaPrecoLiquido();

					for (int i = 0; i <= 6; i++){
						edDescontoNF[i].addTextChangedListener(ValidaDescontos_Change);				   				
						edDescontoOS[i].addTextChangedListener(ValidaDescontos_Change);
					}
				}				
			}
			dsprodutos.close();
		}				
		// Every other failure, including the specific reasons above, also gets the generic message
		// and focus when the flags ask for them.
		if (Valida == false){
			if(Mensagem)
				Funcoes.Mensagem("Erro", "Código de Produto inválido!",ItemPedido.this);
			if(focus)
				edCodigoProduto.requestFocus();
		}
		return Valida;
	}
	
	/**
	 * Resets the form for a new item. The setText calls fire the watchers, but CalculaPrecoLiquido
	 * does nothing while the code is empty.
	 */
	public void LimpaCampos(){
						
		edCodigoProduto.setText("");
		tvDescricaoProduto.setText("");
		edQuantidade.setText("1");
		for (int i = 0; i <= 6;i++){
			edDescontoNF[i].setText("00.00");
			edDescontoOS[i].setText("00.00");
		}
		tvValorBruto.setText("0.00");
		tvValorLiquido.setText("0.00");
		tvValorItem.setText("0.00");
		tvEstoque.setText("");
		tvUnidade.setText("");
		tvFornecedor.setText("");
		tvPrevisao.setText("");
		Funcoes.CarregaImagemArquivo(Configuracoes.pastaimagens, "fundo_produto.jpg", ivProduto);
		NomeImagem = "fundo_produto.jpg";
	}
		
	/**
	 * Compares the price factor left by the entered discounts with the factor allowed by the
	 * product's maximum discounts, in each row on its own. It also refreshes the product display
	 * and shows an error when the discounts are too high. Empty fields are set to "00.00" first so
	 * they parse as zero.
	 */
	public boolean ValidaDescontos(){
		for (int i = 0;i <= 6;i++){
			if(edDescontoNF[i].getText().toString().equals(""))
				edDescontoNF[i].setText("00.00");
			if(edDescontoOS[i].getText().toString().equals(""))
				edDescontoOS[i].setText("00.00");
		}
		DBAdapterProdutos dsprodutos = new DBAdapterProdutos(ItemPedido.this);
		dsprodutos.open();
		Produtos produto = dsprodutos.getProduto("codigo = '" + edCodigoProduto.getText().toString().toUpperCase(new Locale("pt","BR")).replace("'", "''") + "'",null);
		// Unlike CarregaProduto, this always appends the aplicacao to the description, even when
		// the two are equal.
		tvDescricaoProduto.setText(produto.getDescricao() + " " + produto.getAplicacao());
		tvEstoque.setText(produto.getInfoestoque());
		tvUnidade.setText(produto.getUnidade() + " / " + Funcoes.FormataValor(produto.getEmbalagem(),0));
		tvFornecedor.setText(produto.getFornecedor());
		tvPrevisao.setText(produto.getPrevisaoEntrega());
		DBAdapterEstados dsestado = new DBAdapterEstados(ItemPedido.this);
		dsestado.open();
		Estados estado = dsestado.getEstados("sigla='" + getIntent().getStringExtra("estado")+"'");
		dsestado.close();
		
		// combined price factor allowed by the maximum discounts
		Double IndicePadrao = 1.0;
		if(produto.getDescontomx01() > 0)
			IndicePadrao = IndicePadrao * ((100 - produto.getDescontomx01())/100);
		if(produto.getDescontomx02() > 0)
			IndicePadrao = IndicePadrao * ((100 - produto.getDescontomx02())/100);
		if(produto.getDescontomx03() > 0)
			IndicePadrao = IndicePadrao * ((100 - produto.getDescontomx03())/100);
		if(produto.getDescontomx04() > 0)
			IndicePadrao = IndicePadrao * ((100 - produto.getDescontomx04())/100);
		if(produto.getDescontomx05() > 0)
			IndicePadrao = IndicePadrao * ((100 - produto.getDescontomx05())/100);
		if((produto.GetAdicionalEstado().equals("S"))&& (estado.getDesconto() > 0))
			IndicePadrao = IndicePadrao * ((100 - estado.getDesconto())/100);
		
		// Only slots 0 to 5 of each row enter the entered factors, so slot 6 never causes a
		// rejection.
		Double IndiceNF = 1.0,IndiceOS = 1.0;
		boolean Valida;
		if(Double.parseDouble(edDescontoNF[0].getText().toString()) > 0)
			IndiceNF = IndiceNF * ((100 - Double.parseDouble(edDescontoNF[0].getText().toString()))/100);
		if(Double.parseDouble(edDescontoNF[1].getText().toString()) > 0)
			IndiceNF = IndiceNF * ((100 - Double.parseDouble(edDescontoNF[1].getText().toString()))/100);
		if(Double.parseDouble(edDescontoNF[2].getText().toString()) > 0)
			IndiceNF = IndiceNF * ((100 - Double.parseDouble(edDescontoNF[2].getText().toString()))/100);
		if(Double.parseDouble(edDescontoNF[3].getText().toString()) > 0)
			IndiceNF = IndiceNF * ((100 - Double.parseDouble(edDescontoNF[3].getText().toString()))/100);
		if(Double.parseDouble(edDescontoNF[4].getText().toString()) > 0)
			IndiceNF = IndiceNF * ((100 - Double.parseDouble(edDescontoNF[4].getText().toString()))/100);
		if(Double.parseDouble(edDescontoNF[5].getText().toString()) > 0)
			IndiceNF = IndiceNF * ((100 - Double.parseDouble(edDescontoNF[5].getText().toString()))/100);
		if(Double.parseDouble(edDescontoOS[0].getText().toString()) > 0)
			IndiceOS = IndiceOS * ((100 - Double.parseDouble(edDescontoOS[0].getText().toString()))/100);
		if(Double.parseDouble(edDescontoOS[1].getText().toString()) > 0)
			IndiceOS = IndiceOS * ((100 - Double.parseDouble(edDescontoOS[1].getText().toString()))/100);
		if(Double.parseDouble(edDescontoOS[2].getText().toString()) > 0)
			IndiceOS = IndiceOS * ((100 - Double.parseDouble(edDescontoOS[2].getText().toString()))/100);
		if(Double.parseDouble(edDescontoOS[3].getText().toString()) > 0)
			IndiceOS = IndiceOS * ((100 - Double.parseDouble(edDescontoOS[3].getText().toString()))/100);
		if(Double.parseDouble(edDescontoOS[4].getText().toString()) > 0)
			IndiceOS = IndiceOS * ((100 - Double.parseDouble(edDescontoOS[4].getText().toString()))/100);
		if(Double.parseDouble(edDescontoOS[5].getText().toString()) > 0)
			IndiceOS = IndiceOS * ((100 - Double.parseDouble(edDescontoOS[5].getText().toString()))/100);
		
		// A smaller factor means a larger total discount. With maximums of 10 and 5 the allowed
		// factor is 0.9 × 0.95 = 0.855; entering 10 and 6 gives 0.9 × 0.94 = 0.846, which is below
		// it, so the row is rejected. Equal factors pass.
		if((IndiceNF < IndicePadrao)||(IndiceOS < IndicePadrao))
			Valida = false;
		else
			Valida = true;
		dsprodutos.close();
		if (Valida == false){
			Funcoes.Mensagem("Erro", "Desconto dado maior que o permitido.",ItemPedido.this);
		}
		return Valida;		
	}
	
	/**
	 * Recomputes the NF/OS split, the net unit price and the item value from the current code,
	 * quantity, discounts and the codfat extra, and shows the results. The outputs are zeroed
	 * first, so an empty code, an empty or zero quantity, or an unknown product leaves them at
	 * zero for SalvaItem.
	 */
	public void CalculaPrecoLiquido(){
			quantidadenf = 0.0;
			quantidadeos = 0.0;
			valornf = 0.0;
			valoros = 0.0;
			valorliquido = 0.0;
			String CodFat;
			CodFat = getIntent().getStringExtra("codfat");
			if((!edCodigoProduto.getText().toString().equals(""))&&(!edQuantidade.getText().toString().equals(""))){
				if(Integer.parseInt(edQuantidade.getText().toString()) == 0)
					return;
				DBAdapterProdutos dsprodutos = new DBAdapterProdutos(this);
				dsprodutos.open();
				Produtos produto = dsprodutos.getProduto("codigo = '" + edCodigoProduto.getText().toString().toUpperCase(new Locale("pt","BR")).replace("'", "''") + "'",null);		
				if (produto.getDescricao().equals("NENHUM PRODUTO CADASTRADO")){
					dsprodutos.close();
					return;
				}
				tvDescricaoProduto.setText(produto.getDescricao() + (produto.getAplicacao().equals(produto.getDescricao())?"":" " + produto.getAplicacao()));
				tvValorBruto.setText(Funcoes.FormataValor(produto.getPromocao() > 0 ? produto.getPromocao() : produto.getPreco(),2));
				tvEstoque.setText(produto.getInfoestoque());				
				tvUnidade.setText(produto.getUnidade() + " / " + Funcoes.FormataValor(produto.getEmbalagem(),0));
				tvFornecedor.setText(produto.getFornecedor());
				tvPrevisao.setText(produto.getPrevisaoEntrega());
				// CodFat: "00000" all OS, "10000" all NF, "0xx.." xx% of the quantity as NF, "1xx.." xx% of the price as NF
				if (CodFat.equals("00000")) {
					quantidadeos = Double.parseDouble(edQuantidade.getText().toString());
					valoros = (produto.getPromocao() > 0 ? produto.getPromocao() : produto.getPreco());
					for (int i= 0;i <= 6; i++)			
						if ((!edDescontoOS[i].getText().toString().equals("")) && (Double.parseDouble(edDescontoOS[i].getText().toString()) > 0)) {
							valoros = valoros - (valoros * Double.parseDouble(edDescontoOS[i].getText().toString()) / 100);
							valoros = BigDecimal.valueOf(valoros).setScale(2,BigDecimal.ROUND_HALF_EVEN).doubleValue();
						}
				} else
				if (CodFat.equals("10000")){
					quantidadenf = Double.parseDouble(edQuantidade.getText().toString());
					valornf = (produto.getPromocao() > 0 ? produto.getPromocao() : produto.getPreco());
					for (int i= 0;i <= 6; i++){
						if ((!edDescontoNF[i].getText().toString().equals("")) && (Double.parseDouble(edDescontoNF[i].getText().toString()) > 0)){
							valornf = valornf - (valornf * Double.parseDouble(edDescontoNF[i].getText().toString()) / 100);
							valornf = BigDecimal.valueOf(valornf).setScale(2,BigDecimal.ROUND_HALF_EVEN).doubleValue();
						}
					}	
				} else
				if (CodFat.substring(0, 1).equals("0")){
					// The quantity share is rounded to whole units half-even: quantity 10 with 35
					// in codfat gives 3.5, which rounds to 4 NF units and leaves 6 OS units. The
					// NF row of discounts then applies to the NF price and the OS row to the OS
					// price.
					quantidadenf = Double.parseDouble(edQuantidade.getText().toString()) * Double.parseDouble(CodFat.substring(1, 3)) / 100;
					quantidadenf = BigDecimal.valueOf(quantidadenf).setScale(0, BigDecimal.ROUND_HALF_EVEN).doubleValue();
					quantidadeos = Double.parseDouble(edQuantidade.getText().toString()) - quantidadenf;
					valornf = (produto.getPromocao() > 0 ?produto.getPromocao() : produto.getPreco());
					for (int i= 0;i <= 6; i++){
						if ((!edDescontoNF[i].getText().toString().equals("")) && (Double.parseDouble(edDescontoNF[i].getText().toString()) > 0)){
							valornf = valornf - (valornf * Double.parseDouble(edDescontoNF[i].getText().toString()) / 100);
							valornf = BigDecimal.valueOf(valornf).setScale(2,BigDecimal.ROUND_HALF_EVEN).doubleValue();
						}
					}	
					valoros = (produto.getPromocao() > 0 ? produto.getPromocao() : produto.getPreco());
					for (int i= 0;i <= 6; i++){ 
						if ((!edDescontoOS[i].getText().toString().equals("")) && (Double.parseDouble(edDescontoOS[i].getText().toString()) > 0)){
							valoros = valoros - valoros * Double.parseDouble(edDescontoOS[i].getText().toString()) / 100;
							valoros = BigDecimal.valueOf(valoros).setScale(2,BigDecimal.ROUND_HALF_EVEN).doubleValue();
						}
					}	
				} else
				if (CodFat.substring(0, 1).equals("1")){
					quantidadenf = Double.parseDouble(edQuantidade.getText().toString());
					quantidadeos = Double.parseDouble(edQuantidade.getText().toString());
					// Here the price is split instead of the quantity, and the full quantity
					// counts on both parts: price 80.00 with 25 in codfat gives 20.00 NF and 60.00
					// OS per unit, so the undiscounted item value is still quantity × 80.00. A
					// codfat that starts with neither "0" nor "1" leaves every value at zero.
					valornf = (produto.getPromocao() > 0 ?  produto.getPromocao() : produto.getPreco()) * Double.parseDouble(CodFat.substring(1, 3)) / 100.0;
					valornf = BigDecimal.valueOf(valornf).setScale(2,BigDecimal.ROUND_HALF_EVEN).doubleValue();
					valoros = (produto.getPromocao() > 0 ?  produto.getPromocao() : produto.getPreco()) - valornf;
					for (int i= 0;i <= 6; i++){ 
						if ((!edDescontoNF[i].getText().toString().equals("")) && (Double.parseDouble(edDescontoNF[i].getText().toString()) > 0.0)){
							valornf = valornf - (valornf * Double.parseDouble(edDescontoNF[i].getText().toString()) / 100.0);
							valornf = BigDecimal.valueOf(valornf).setScale(2,BigDecimal.ROUND_HALF_EVEN).doubleValue();
						}
					}	
					for (int i= 0;i <= 6; i++){ 
						if ((!edDescontoOS[i].getText().toString().equals("")) && (Double.parseDouble(edDescontoOS[i].getText().toString()) > 0.0)){
							valoros = valoros - (valoros * Double.parseDouble(edDescontoOS[i].getText().toString()) / 100.0);
							valoros = BigDecimal.valueOf(valoros).setScale(2,BigDecimal.ROUND_HALF_EVEN).doubleValue();
						}
					}	
				}
				// Net unit price is the weighted average of both parts, kept to four places: 4 ×
				// 85.50 + 6 × 90.00 = 882.00 over 10 units gives 88.2000.
				valorliquido = ((valornf * quantidadenf) + (valoros * quantidadeos)) / Double.parseDouble(edQuantidade.getText().toString());
				valorliquido =  BigDecimal.valueOf(valorliquido).setScale(4,BigDecimal.ROUND_HALF_EVEN).doubleValue();
				tvValorLiquido.setText(Funcoes.FormataValor(valorliquido, 4));
				tvValorItem.setText(Funcoes.FormataMoeda(valornf * quantidadenf + valoros * quantidadeos));
				dsprodutos.close();
			}
	}

	
	/**
	 * Sums quantity × value of both parts over every item of the order, stores that sum as the
	 * order total and shows it with the item count. The cursor is read without being moved, so the
	 * adapter must return it already on its single row.
	 */
	public void TotalizaPedido(){
		DBAdapterItensPedidos dsItensPedidos = new DBAdapterItensPedidos(this);
		dsItensPedidos.open();
		Cursor cursor = dsItensPedidos.TotalizaPedido("SELECT SUM((quantidadenf * valornf) + (quantidadeos * valoros)) AS Total, COUNT(*) AS Itens FROM itenspedidos WHERE pedido = "+getIntent().getIntExtra("numeropedido", 0));			

		DBAdapterPedidos dsPedidos = new DBAdapterPedidos(this);
		dsPedidos.open();
		dsPedidos.AtualizaTotalPedido(getIntent().getIntExtra("numeropedido", 0),cursor.getDouble(0));
		dsPedidos.close();

		tvValorPedido.setText(Funcoes.FormataMoeda(cursor.getDouble(0)));
		// The item count is zero-padded to four digits, so 7 items show as "0007".
		tvTotalItens.setText(String.format("%04d",cursor.getInt(1)));
		cursor.close();
		dsItensPedidos.close();

	}

	/**
	 * F9 acts as the save button only while that button is visible, which excludes a transmitted
	 * order and an item with no changes.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// F9 saves the item
		if (keyCode == KeyEvent.KEYCODE_F9 && btSalvarItem.getVisibility()== View.VISIBLE){
			SalvaItem();
			return false;
		}
		
		return super.onKeyDown(keyCode, event);
	}
}
