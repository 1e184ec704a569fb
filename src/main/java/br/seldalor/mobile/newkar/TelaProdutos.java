/*
 * Shows one product's details from the local database and lets the user step backward and forward
 * through the product list that sent them here. onCreate reads the product id, the filter
 * condition and the sort order from the Intent. It loads that product into the views and positions
 * a shared query cursor on the same row. The navigation buttons move that cursor and reload the
 * views through CarregaProduto. The other buttons open related screens using the displayed product
 * code or columns from the current cursor row. The current row's id is saved and restored across
 * recreation so the same product comes back.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import br.seldalor.mobile.adapters.DBAdapterProdutos;
import br.seldalor.mobile.adapters.DBAdapterUsuario;
import br.seldalor.mobile.adapters.LvAdapterConsultaProduto;
import br.seldalor.mobile.classedados.Produtos;
import br.seldalor.mobile.classedados.Usuario;
import br.seldalor.mobile.configuracoes.Configuracoes;

import java.text.NumberFormat;
import java.util.Locale;

public class TelaProdutos extends Activity {
	
	/**
	 * Result of the product list query; its current row always matches the product on screen, so
	 * Similar and competitor lookups read their columns from it, and it is closed in onDestroy.
	 */
	Cursor cursorconsulta;
	
	public ImageButton btVoltar,btAnterior,btProximo,btSimilar,btAvisos,btPedidoProduto;
	
	public TextView tvEstoque,tvCodigoProduto;
    public ImageView ivProduto;
    public ImageButton btFornecedores;

	public LvAdapterConsultaProduto adapterListViewConsultaProduto;
	
	/**
	 * Image file name of the product currently shown, set by CarregaProduto and passed to the
	 * enlarged-image screen on tap.
	 */
	public String NomeImagem;
	
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.telaprodutos );
        ( (TextView)findViewById(android.R.id.title) ).setGravity(Gravity.CENTER_HORIZONTAL);
    
	     //Componentes
	     btVoltar = (ImageButton)findViewById(R.id.btVoltar);
	     btAnterior = (ImageButton)findViewById(R.id.btAnterior);
	     btProximo = (ImageButton)findViewById(R.id.btProximo);
	     btSimilar = (ImageButton)findViewById(R.id.btSimilar);
	     btAvisos = (ImageButton)findViewById(R.id.btAvisos);
	     
	     tvEstoque = (TextView)findViewById(R.id.tvEstoque);
	     ivProduto = (ImageView)findViewById(R.id.ivProduto);
	     btPedidoProduto = (ImageButton)findViewById(R.id.btPedidoProduto);
	     btFornecedores = (ImageButton)findViewById(R.id.btFornecedores);
	     tvCodigoProduto = (TextView)findViewById(R.id.tvCodigoProduto);
	    
	     //RECEBE O CODIGO DO PRODUTO A SE CARREGADO
	     CarregaProduto(getIntent().getIntExtra("_idProduto",0));
	     
	     //RETORNA A LISTA DE PRODUTOS PARA PERMITIR A NAVEGAÇÃO
	     DBAdapterProdutos dsprodutos = new DBAdapterProdutos(this);
	     dsprodutos.open();
	     
	     // On a fresh instance the field is still null; a cursor left from an earlier query is
	     // closed before the field is replaced.
	     if( cursorconsulta != null )
	    	 cursorconsulta.close();
	     
	     // Reruns the same condition and order the calling list used, so that Próximo/Anterior
	     // walk the products in the same sequence the user saw.
	     cursorconsulta = dsprodutos.getConsultaProduto( getIntent().getStringExtra("_condicao") , getIntent().getStringExtra("_ordem") );
	     
	     // Steps forward row by row and stops only on the row whose _id equals the product already
	     // loaded, so later moves start from that product.
	     while( cursorconsulta.getInt( cursorconsulta.getColumnIndex("_id") ) != getIntent().getIntExtra("_idProduto",0) )
	    	  cursorconsulta.moveToNext();
	     
	     dsprodutos.close();
	     
	     
		//Ação: [IMAGEM]
	     ivProduto.setOnClickListener(new OnClickListener() {
				 public void onClick(View v) {
					  
					 Intent intent = new Intent(TelaProdutos.this,ImagemAmpliada.class);
					 intent.putExtra("NomeImagem",NomeImagem);
					 startActivity(intent);
				 }	
		   });
	     
	     //Ação: [FORNECEDORES]
	     btFornecedores.setOnClickListener(new OnClickListener() {
			 public void onClick(View v) {
				 Intent intent = new Intent(TelaProdutos.this,FornecedorProdutos.class);
				 // Builds a quoted SQL condition from the code shown on screen, which
				 // CarregaProduto keeps in sync with the current product.
				 intent.putExtra("_condicao", "codigoproduto = '"  + tvCodigoProduto.getText().toString() + "'" );
				 startActivity(intent);
			 }	
	   });
	     //Ação: [AVISAR QUANDO CHEGAR]
	     btAvisos.setOnClickListener(new OnClickListener() {
			 public void onClick(View v) {
				 // Uses the displayed product code and tags the request with the label "CONSULTA
				 // PRODUTO".
				 Funcoes.InsereAvisoProduto(TelaProdutos.this, tvCodigoProduto.getText().toString(),"CONSULTA PRODUTO");
			 }	
	   });
	     
	     //Ação: [PROXIMO]
	     btProximo.setOnClickListener(new OnClickListener() {
			 public void onClick(View v) {
				 MoveCadastro("P");
			 }	
	   });
	     //Ação: [ANTERIOR]
	     btAnterior.setOnClickListener(new OnClickListener() {
			 public void onClick(View v) {
				 MoveCadastro("A");
			 }	
	   });
	     //Ação: [SIMILAR]
	     btSimilar.setOnClickListener(new OnClickListener() {
			 public void onClick(View v) {
				 Intent intent = new Intent(TelaProdutos.this,ListaSimilar.class);
				 // Both values come from the cursor's current row, which MoveCadastro keeps
				 // aligned with the displayed product.
				 intent.putExtra("similar",cursorconsulta.getString(cursorconsulta.getColumnIndex("similar")));
				 intent.putExtra("codigo",cursorconsulta.getString(cursorconsulta.getColumnIndex("codigo")));
				 startActivity(intent);
			 }	
	   });
	     //Ação: [CONVERSÕES DOS CONCORRENTES] (toque longo em Similar)
	     btSimilar.setOnLongClickListener(new OnLongClickListener() {
			 // Returning true consumes the long press, so the normal click handler for Similar
			 // does not also fire.
			 public boolean onLongClick(View v) {
				 Intent intent = new Intent(TelaProdutos.this,ListaConcorrentes.class);
				 intent.putExtra("codigo",cursorconsulta.getString(cursorconsulta.getColumnIndex("codigo")));
				 intent.putExtra("descricao",cursorconsulta.getString(cursorconsulta.getColumnIndex("descricao")));
				 intent.putExtra("aplicacao",cursorconsulta.getString(cursorconsulta.getColumnIndex("aplicacao")));
				 startActivity(intent);
				 return true;
			 }	
	   });
	     //Ação: [PEDIDO PRODUTO]
	     btPedidoProduto.setOnClickListener(new OnClickListener() {
			 public void onClick(View v) {
				 
				 Intent intent = new Intent(TelaProdutos.this,DigitacaoPedidos.class);
				 intent.putExtra("CodigoProduto",tvCodigoProduto.getText().toString());
				 startActivity(intent);
			 }	
	   });
	     //Ação: [VOLTAR]
	     btVoltar.setOnClickListener(new OnClickListener() {
			 public void onClick(View v) {
				 finish();
			 }	
	   });
    }
    
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	cursorconsulta.close();
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	// Stores only the _id of the current row; the row position itself is rebuilt on restore by
    	// scanning for this id.
    	outState.putInt("idProduto", cursorconsulta.getInt(cursorconsulta.getColumnIndex("_id")));
    }
    
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    	super.onRestoreInstanceState(savedInstanceState);
    	
    	// After recreation, onCreate has already placed the new cursor on the Intent's product,
    	// which may lie past the saved one, so the scan must restart from the first row.
    	cursorconsulta.moveToFirst();
    	while( cursorconsulta.getInt( cursorconsulta.getColumnIndex("_id")  ) != savedInstanceState.getInt("idProduto") )
  	    	cursorconsulta.moveToNext();
    	
    	CarregaProduto(savedInstanceState.getInt("idProduto"));
    }
    
    /**
     * "P" moves forward and any other value moves backward. Reaching either end disables that
     * direction's button and shows a toast, and a successful move re-enables the opposite button.
     */
    public void MoveCadastro( String Tipo ){
    	 
    	 if( Tipo.equals("P")  ){

 			 if( !cursorconsulta.isLast() ){
 				 cursorconsulta.moveToNext();
 				 btAnterior.setClickable(true);
 			 }else{
 				 btProximo.setClickable(false);
 				 Toast.makeText(this, "Último registro...", Toast.LENGTH_SHORT).show();
 			 }
    	 }else{
 			 if( !cursorconsulta.isFirst() ){
 				 cursorconsulta.moveToPrevious();
 				 btProximo.setClickable(true);
 			 }else{
 				 btAnterior.setClickable(false);
 				Toast.makeText(this, "Primeiro registro...", Toast.LENGTH_SHORT).show();
 			 }
    	 }
    	// Runs even when no move happened, in which case the same row is simply reloaded.
    	CarregaProduto(cursorconsulta.getInt( cursorconsulta.getColumnIndex("_id") ));
     }
    
    /**
     * Loads the product whose _id is Codigo and fills every detail view. It computes the net
     * prices, maps the status and release codes to labels, and loads the image. It also refreshes
     * tvCodigoProduto and NomeImagem, which the button handlers read later.
     */
    public void CarregaProduto( int Codigo){
    	
        final TextView tvDescricao = (TextView)findViewById(R.id.tvDescricao);
	    final TextView tvAplicacao = (TextView)findViewById(R.id.tvAplicacao);
	    final TextView tvNumeroOriginal = (TextView)findViewById(R.id.tvNumeroOrginal);
	    final TextView tvStatus = (TextView)findViewById(R.id.tvStatus);
	    final TextView tvLiberado = (TextView)findViewById(R.id.tvLiberado);
	    final TextView tvPagina = (TextView)findViewById(R.id.tvPagina);
	    final TextView tvPrecoVenda = (TextView)findViewById(R.id.tvPrecoVenda);
	    final TextView tvPromocao = (TextView)findViewById(R.id.tvPromocao);
	    final TextView tvEmbalagem = (TextView)findViewById(R.id.tvEmbalagem);
	    final TextView tvUnidade = (TextView)findViewById(R.id.tvUnidade);
	    final TextView tvFornecedor = (TextView)findViewById(R.id.tvFornecedor);
	    final TextView tvCodigoFornecedor = (TextView)findViewById(R.id.tvCodigoFornecedor);
	    final TextView tvGrupo = (TextView)findViewById(R.id.tvGrupo);
	    final TextView tvPrevisao = (TextView)findViewById(R.id.tvPrevisao);
	   
	    DBAdapterProdutos dsprodutos = new DBAdapterProdutos(this);
	     
	    dsprodutos.open();
		// Looks the product up by _id with an empty order, so it expects exactly that one product.
		Produtos produto = dsprodutos.getProduto("_id = " + Codigo,"");
		
	    tvCodigoProduto.setText(produto.getCodigo());
	    
	    // value formats plain numbers such as the package quantity, and currency formats prices,
	    // both with Brazilian Portuguese separators.
	    NumberFormat value = NumberFormat.getInstance(new Locale("pt","BR"));
	   	NumberFormat currency = NumberFormat.getCurrencyInstance(new Locale("pt","BR"));  
	    
	    
		tvDescricao.setText( produto.getDescricao() );
		tvAplicacao.setText( produto.getAplicacao() );
		tvEstoque.setText( produto.getInfoestoque() );
		tvNumeroOriginal.setText( produto.getOriginal() );
		
		DBAdapterUsuario dsusuario = new DBAdapterUsuario(this);
		dsusuario.open();
		Usuario usuario = dsusuario.getUsuario();
		dsusuario.close();
		
		Double Liquido = produto.getPreco();
		
		// Discounts cascade: each percentage is taken from the already reduced price. With price
		// 100 and discounts 10 and 5, it goes 100 → 90 → 85.5, not 85; a zero discount leaves the
		// value unchanged.
		Liquido = Liquido - (Liquido * produto.getDesconto01() /100);
		Liquido = Liquido - (Liquido * produto.getDesconto02() /100);
		Liquido = Liquido - (Liquido * produto.getDesconto03() /100);
		Liquido = Liquido - (Liquido * produto.getDesconto04() /100);
		Liquido = Liquido - (Liquido * produto.getDesconto05() /100);
		
		Double LiquidoMx = produto.getPreco();
		
		// The same cascade is applied with the five maximum discounts, giving the lowest allowed
		// price shown after the slash.
		LiquidoMx = LiquidoMx - (LiquidoMx * produto.getDescontomx01() /100); 
		LiquidoMx = LiquidoMx - (LiquidoMx * produto.getDescontomx02() /100); 
		LiquidoMx = LiquidoMx - (LiquidoMx * produto.getDescontomx03() /100);
		LiquidoMx = LiquidoMx - (LiquidoMx * produto.getDescontomx04() /100);
		LiquidoMx = LiquidoMx - (LiquidoMx * produto.getDescontomx05() /100);
		
		// When the product is flagged "S", the user's state discount is applied once more on top
		// of both cascaded prices.
		if( produto.GetAdicionalEstado().equals("S") ){
			Liquido = Liquido - (Liquido * usuario.getDescontoEstado() /100);
			LiquidoMx = LiquidoMx - (LiquidoMx * usuario.getDescontoEstado() /100);
		}
		
		// Shows the net price and the maximum-discount net price side by side, separated by " / ".
		tvPrecoVenda.setText( currency.format(Liquido) + " / " + currency.format(LiquidoMx) );
		
		// The promotional price is reduced only by the five regular discounts plus the optional
		// state discount, never by the maximum discounts.
		Double ProLiquido = produto.getPromocao() ;
		
		ProLiquido = ProLiquido - (ProLiquido * produto.getDesconto01() /100);
		ProLiquido = ProLiquido - (ProLiquido * produto.getDesconto02() /100); 
		ProLiquido = ProLiquido - (ProLiquido * produto.getDesconto03() /100);
		ProLiquido = ProLiquido - (ProLiquido * produto.getDesconto04() /100);
		ProLiquido = ProLiquido - (ProLiquido * produto.getDesconto05() /100);
		
		if( produto.GetAdicionalEstado().equals("S") )
			ProLiquido = ProLiquido - (ProLiquido * usuario.getDescontoEstado() /100);

		tvPromocao.setText( currency.format(ProLiquido) );

		// Single-letter status codes map to labels; any other code, including an empty one, shows
		// "NÃO DEFINIDO".
		if( produto.getStatus().equals("N") )
			tvStatus.setText( "NORMAL" );
		else if( produto.getStatus().equals("P") )
			tvStatus.setText( "PROMOÇÃO" );
		else if( produto.getStatus().equals("L") )
			tvStatus.setText( "LANÇAMENTO" );
		else if( produto.getStatus().equals("F") )
			tvStatus.setText( "FORA DE LINHA" );
		else if( produto.getStatus().equals("A") )
				tvStatus.setText( "AGUARDANDO" );
		else
			tvStatus.setText( "NÃO DEFINIDO" );
				
	   	// Only "S" counts as released; every other value shows "NÃO".
	   	if( produto.getLiberado().equals("S") )
			tvLiberado.setText( "SIM" );
		else
			tvLiberado.setText( "NÃO" );
		
		
		tvPagina.setText( produto.getPagina() );
		tvEmbalagem.setText( value.format(produto.getEmbalagem()) );
		tvUnidade.setText( produto.getUnidade() );
		tvFornecedor.setText( produto.getFornecedor() );
		tvCodigoFornecedor.setText( produto.getCodigoFornecedor() );
		tvGrupo.setText( produto.getGrupo() );
		tvPrevisao.setText( produto.getPrevisaoEntrega() );
		// Loads the image file from the configured images folder into ivProduto and keeps its name
		// for the enlarged view.
		Funcoes.CarregaImagemArquivo( Configuracoes.pastaimagens,produto.getImagem(),ivProduto);
		NomeImagem = produto.getImagem();
		// Closed only after all product fields have been read and shown.
		dsprodutos.close();
    }
}
