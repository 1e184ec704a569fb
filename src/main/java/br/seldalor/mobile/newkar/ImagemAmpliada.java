/*
 * Shows one image enlarged, loaded by Funcoes.CarregaImagemArquivo from the configured images
 * folder using the file name in the NomeImagem extra. Tapping the image closes the screen.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.seldalor.mobile.configuracoes.Configuracoes;

public class ImagemAmpliada extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imagemampliada);
		
		TextView t = (TextView) findViewById(android.R.id.title);
		t.setGravity(Gravity.CENTER_HORIZONTAL); 
		
		ImageView ivImagemAmpliada;
		
		ivImagemAmpliada = (ImageView) findViewById(R.id.ivImagemAmpliada);
		String _NomeImagem = getIntent().getStringExtra("NomeImagem");
		// The name is passed along exactly as received, so a missing extra reaches the loader as
		// null.
		Funcoes.CarregaImagemArquivo(Configuracoes.pastaimagens, _NomeImagem, ivImagemAmpliada);
		
		//**************** ImagemAmpliada Clique *******************
		ivImagemAmpliada.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ImagemAmpliada.this.finish();
			}
		});
		
	}

}
